package app.util

/** The same dp and screen-size helpers the other screens reach as util.DensityUtils. */
typealias ScreenUtils = util.DensityUtils
