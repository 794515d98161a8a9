/*
 * Supplies the current wall-clock time in milliseconds through one shared function object.
 */
package valvovia

class CurrentTimeMillisRef2 private constructor() : () -> Long {

    override fun invoke(): Long = System.currentTimeMillis()

    companion object {
        val instance = CurrentTimeMillisRef2()
    }
}
