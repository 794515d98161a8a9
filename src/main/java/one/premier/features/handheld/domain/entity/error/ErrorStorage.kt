/*
 * ErrorStorage only groups names here: ErrorCacheRead extends RuntimeException, not ErrorStorage.
 */
package one.premier.features.handheld.domain.entity.error

internal sealed class ErrorStorage {
    class ErrorCacheRead(message: String = "") : RuntimeException(message)
}
