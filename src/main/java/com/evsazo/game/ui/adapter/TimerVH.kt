/*
 * Declares a BaseViewHolder subclass with a protected no-argument constructor.
 */
package com.evsazo.game.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TimerVH protected constructor() : BaseViewHolder(null!!)
