/*
 * Mutable map entry that reads slot index of the parallel keys and values arrays on each access;
 * setValue writes into the shared values array.
 */
package valvovia

class ArrayMapEntry(
    keys: Array<Any?>,
    val values: Array<Any?>,
    val index: Int
) : MutableMap.MutableEntry<Any?, Any?> {
    val keys: Array<Any?> = keys

    override val key: Any?
        get() = keys[index]

    override val value: Any?
        get() = values[index]

    override fun setValue(newValue: Any?): Any? {
        val oldValue = values[index]
        values[index] = newValue
        return oldValue
    }
}
