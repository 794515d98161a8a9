/*
 * Map consumer that does nothing with its argument; EMPTY holds one shared instance.
 */
package valvovia

class EmptyMapConsumer(arity: Int) : (Map<*, *>) -> Unit {
    override fun invoke(map: Map<*, *>) = Unit
    companion object {
        val EMPTY = EmptyMapConsumer(1)
    }
}
