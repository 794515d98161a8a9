/*
 * Cuts text by an inclusive IntRange; for example, 0..2 of "hello" gives "hel". Both ids behave
 * the same.
 */
package valvovia

class SubstringByRange(
    @JvmField val id: Int,
    @JvmField val text: CharSequence
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val range = o as IntRange
        return when (id) {
            0 -> text.substring(range)
            else -> text.substring(range)
        }
    }
}
