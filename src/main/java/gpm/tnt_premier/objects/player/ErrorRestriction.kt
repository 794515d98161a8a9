/*
 * Sealed throwable restrictions with one singleton each for mobile play and download.
 */
package gpm.tnt_premier.objects.player

internal sealed class ErrorRestriction : RuntimeException() {
    object PlayOnMobile : ErrorRestriction()
    object DownloadOnMobile : ErrorRestriction()
}
