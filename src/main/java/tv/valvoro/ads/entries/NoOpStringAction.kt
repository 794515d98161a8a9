/*
 * Singleton String callback whose invoke ignores its value and does nothing.
 */
package tv.valvoro.ads.entries

object NoOpStringAction : (String) -> Unit {

    override fun invoke(value: String) { /* no-op */
    }
}
