/*
 * Suspending callable that runs HoverStateHolder.handleFirst on owner when kind is 0, and
 * handleSecond for any other kind.
 */
package valvovia

class ScopedSuspendAction(
    val owner: HoverStateHolder,
    val kind: Int
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> HoverStateHolder.handleFirst(owner)
            else -> HoverStateHolder.handleSecond(owner)
        }
    }
}
