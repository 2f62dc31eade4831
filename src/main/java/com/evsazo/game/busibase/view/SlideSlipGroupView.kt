package com.evsazo.game.busibase.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame a conversation row is laid in (conversation_view_holder); the app calls no member of it. */
class SlideSlipGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
