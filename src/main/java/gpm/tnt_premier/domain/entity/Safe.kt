package gpm.tnt_premier.domain.entity

/**
 * Null-safe defaults: a missing number counts as 0, a missing list as empty (null items dropped).
 */
fun Int?.safe(): Int = this ?: 0

fun Long?.safe(): Long = this ?: 0L

fun <T> Iterable<T?>?.safe(): List<T> = this?.filterNotNull() ?: emptyList()

/**
 * Runs [action]; anything it throws goes to [onError] and gives null.
 */
inline fun <T> safe(onError: (Throwable) -> Unit = {}, action: () -> T): T? {
    return try {
        action()
    } catch (e: Throwable) {
        onError(e)
        null
    }
}
