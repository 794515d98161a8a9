/*
 * Sealed player errors for failed page or play-access requests, carrying no data.
 */
package one.premier.features.player.data.errors

sealed class RequestError : PlayerError() {
    data object RequestPageFailed : RequestError()
    data object RequestPlayAccessFailed : RequestError()
}
