package util

/** This many dp in pixels at the screen density, rounded as DensityUtils.dp2px rounds. */
val Int.dp: Int get() = DensityUtils.dp2px(this)
