/*
 * AppCompatTextView subclass with no added behavior and only a Context constructor.
 */
package com.evsazo.game.community.ui.widget

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

class MovementTextView(
    context: Context
) : AppCompatTextView(context)
