/*
 * Times one operation made of named steps. beginStep creates or returns a step and setResult
 * closes both the most recent step and the whole operation. toMap adds the base timing data plus
 * an ordered list of the steps.
 */
package com.netease.yunxin.kit.corekit.report

/**
 * 间隔事件，用于统计一次操作多个步骤中的每个步骤耗时，及整个操作耗时
 */
class IntervalEvent(
    override val eventId: String,
    override val priority: EventPriority = EventPriority.NORMAL
) : TimeConsumingOperation(), Event {
    private var steps = LinkedHashMap<String, IntervalStep>()

    /**
     * A name that already exists returns the existing step unchanged; it is neither restarted nor
     * moved to the end.
     */
    fun beginStep(name: String): IntervalStep {
        if (steps.contains(name)) {
            return steps[name]!!
        }
        val step = IntervalStep(name)
        steps[name] = step
        return step
    }

    /**
     * Returns the step added most recently, because LinkedHashMap keeps insertion order. Calling
     * beginStep again on an older name does not make that step current.
     */
    fun currentStep(): IntervalStep? {
        return steps.values.lastOrNull()
    }

    fun getStep(name: String): IntervalStep? {
        return steps[name]
    }

    override fun setResult(
        code: Int,
        message: String?,
        requestId: String?,
        serverCost: Long
    ): TimeConsumingOperation {
        // Closes only the last step. Earlier steps keep whatever result they already have.
        currentStep()?.setResult(code, message, requestId, serverCost)
        return super.setResult(code, message, requestId, serverCost)
    }

    override fun toMap(): MutableMap<String, Any> {
        val map = super.toMap()
        if (steps.values.isNotEmpty()) {
            // Each step's index is its insertion position, so steps begun as "a", "b", then "a"
            // again give a at 0 and b at 1.
            map["steps"] = steps.values.mapIndexed { index, it ->
                it.toMap().also {
                    it["index"] = index
                }
            }.toList()
        }
        return map
    }

}
