package gpm.tnt_premier.domain.entity

/**
 * At most [max] elements starting at index [from]; the list [onError] gives (e.g. null) when
 * [from] lies outside the list or [max] is negative.
 */
fun <T> List<T>.sublist(from: Int, max: Int, onError: (Throwable) -> List<T>?): List<T>? =
    try {
        subList(from, minOf(size, from + max))
    } catch (e: IndexOutOfBoundsException) {
        onError(e)
    } catch (e: IllegalArgumentException) {
        onError(e)
    }
