/*
 * Patches reporting the outcomes of video preparation checks. Each one is either a completed check
 * stage, a request for user action (PIN, auth, subscription, drive warning), an error, or a retry.
 */
package one.premier.features.player.state.prepare

import one.premier.base.redux.api.IPatch

sealed interface PrepareVideoPatch : IPatch {
    data object PageCheckCompleted: PrepareVideoPatch

    /** данные загружены, можно продолжать проверку */
    data object CheckVideoDataCompleted: PrepareVideoPatch

    data object PinSettingsUpdateCompleted : PrepareVideoPatch

    data object PlayAccessCheckCompleted : PrepareVideoPatch

    data object DriveWarningCheckCompleted : PrepareVideoPatch

    /**
     * Both ids are plain strings, so swapping them at construction compiles but carries the wrong
     * values.
     */
    data class RequestEnterPin(val contentId: String, val filmVideoId: String) : PrepareVideoPatch

    /** видео не для просмотра детям */
    data object ContentUnavailableByAge: PrepareVideoPatch

    data object RequestCreatePin : PrepareVideoPatch

    data object RequestAuth : PrepareVideoPatch

    data class RequestSubscription(val productId: String) : PrepareVideoPatch

    data object ShowDriveWarning : PrepareVideoPatch

    data object ApiRequestError : PrepareVideoPatch

    data object ShouldNotShowPage : PrepareVideoPatch

    data object RetryStage: PrepareVideoPatch
}
