/*
 * Returns the current wall-clock time in milliseconds as a function object.
 */
package valvovia

@Suppress("SuppressMember")
internal object CurrentTimeMillisRef : () -> Long {

    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
