package view.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * ViewGroup的扩展功能
 */
fun ViewGroup.inflate2(layoutResId: Int): View =
    LayoutInflater.from(context).inflate(layoutResId, this, false)
