package app.counted

/**
 * 可计数的序列源，count 默认为 flow() 中的元素个数。
 */
interface CountedSource<out T> {
    fun flow(): Sequence<T>
    /**
     * Recomputed on every read by walking the whole sequence; override when flow() is costly.
     */
    val count: Int get() = flow().count()
}
