/*
 * Request failures as singleton player errors, matched by identity since none carries data.
 */
package one.premier.features.player.data.errors

internal sealed class PlayerRequestError : PlayerError() {

    data object Other: PlayerRequestError()

    data object NoInternet : PlayerRequestError()

    data object RequestFailed: PlayerRequestError()

    data object RequestPageFailed: PlayerRequestError()
}
