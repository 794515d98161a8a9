/*
 * Returns false when kind is 5, and Unit for any other kind.
 */
package valvovia

class SuspendActionLambda3(
    private val kind: Int
) {
    suspend operator fun invoke(): Any = when (kind) {
        5 -> false
        else -> Unit
    }

}
