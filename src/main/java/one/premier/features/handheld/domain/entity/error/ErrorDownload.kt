/*
 * A closed set of download failures, matched by type.
 */
package one.premier.features.handheld.domain.entity.error

internal sealed class ErrorDownload : RuntimeException() {
    /**
     * Only this case carries data; the other three are singletons with no fields.
     */
    class UnknownError(val videoId: String) : ErrorDownload()
    data object AuthError : ErrorDownload()
    data object DeviceLimitError : ErrorDownload()
    data object TokenError : ErrorDownload()
}
