/*
 * Wraps a phase string with value equality, so any TransitionPhase built from "Enter" equals ENTER
 * and hashes the same.
 */
package app.state

/**
 * 动画阶段类型
 *
 *
 * 用于在转场动画中区分当前处于进入阶段还是退出阶段
 * - [ENTER] 表示内容正在进入/显示（例如新页面出现）
 * - [EXIT]  表示内容正在退出/消失（例如旧页面消失）
 *
 */
class TransitionPhase(private val value: String) {

    /**
     * 获取内部底层标识值
     *
     * @return "Enter" 或 "Exit"
     */
    fun getValue(): String = value

    override fun toString(): String = value

    override fun hashCode(): Int = value.hashCode()

    /**
     * Compares only the wrapped string; any other type, including a plain String "Enter", is
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is TransitionPhase -> value == other.value
            else -> false
        }
    }

    companion object PhaseConstants {
        /** 动画进入阶段 */
        val ENTER = TransitionPhase("Enter")

        /** 动画退出阶段 */
        val EXIT = TransitionPhase("Exit")
    }
}
