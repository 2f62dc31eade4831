package app.math

object Interpolator {
    /**
     * 将两个数据基于fraction插值
     * @param start  初始数据
     * @param stop  目标数据
     * @param fraction 插值系数 0~1
     */
    @JvmStatic
    fun interpolate(start: Float, stop: Float, fraction: Float): Float {
        // Fraction 0 gives start and 1 gives stop. With start 0, stop 8 and fraction 0.25 the
        // result is 2.
        return (1 - fraction) * start + fraction * stop
    }
}
