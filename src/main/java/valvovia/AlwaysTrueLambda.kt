package valvovia

// Predicate that accepts every value.
object AlwaysTrueLambda : (Any?) -> Boolean {

    /**
     * Null returns true as well, so nothing is ever rejected.
     */
    override fun invoke(value: Any?): Boolean = true
}
