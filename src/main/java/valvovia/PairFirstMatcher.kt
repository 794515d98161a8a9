/*
 * Equality test against target. Mode 0 compares a Pair's first element, and other modes compare
 * the value itself.
 */
package valvovia

class PairFirstMatcher(val target: String, val mode: Int) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        return when (mode) {
            0 -> (value as Pair<*, *>).first == target
            else -> (value as String?) == target
        }
    }
}
