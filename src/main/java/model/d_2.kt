/*
 * Keeps one computed value per class in a ClassValue, whose computeValue runs the compute function
 * on the first get.
 */
package model

class d_2<V : Any>(compute: (Class<*>) -> V) : a_2<V>() {
    val a: (Class<*>) -> V = compute

    @Volatile
    var b: ClassValue<V> = b()

    override fun a(key: Class<*>): V = b.get(key)

    fun b(): ClassValue<V> = object : ClassValue<V>() {
        override fun computeValue(type: Class<*>): V = a.invoke(type)
    }
}
