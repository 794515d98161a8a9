package valvovia

/**
 * One-element immutable list, for callers in Java and Kotlin alike.
 */
object ListFactory {

    @JvmStatic
    fun <T> listOf(element: T): List<T> = java.util.Collections.singletonList(element)
}
