package valvovia

public fun <T : Appendable> T.append(vararg value: CharSequence): T {
    // Appends in argument order; with no arguments the receiver comes back unchanged.
    for (cs in value) {
        append(cs)
    }
    return this
}

/**
 * Appends the specified [element] to this [Appendable] using the standard rules of [Appendable.append].
 */
fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        // A null element takes this branch, and Appendable writes it as the text "null".
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

/**
 * Appends a subrange of the specified character sequence [value] from the range [startIndex] (inclusive)
 * to [endIndex] (exclusive) to this [Appendable] using the standard rules of [Appendable.append].
 */
@SinceKotlin("1.4")
public fun <T : Appendable> T.appendRange(value: CharSequence, startIndex: Int, endIndex: Int): T {
    // Unchecked because Appendable.append is declared to return Appendable, not T.
    @Suppress("UNCHECKED_CAST")
    return this.append(value, startIndex, endIndex) as T
}
