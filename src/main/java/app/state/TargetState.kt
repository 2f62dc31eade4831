package app.state

/**
 * 目标状态
 *
 * 用于描述某个动画属性的起始值和目标值。
 *
 */
data class TargetState<T>(
    /** 初始状态值 */
    val initial: T,
    /** 目标状态值 */
    val target: T
)
