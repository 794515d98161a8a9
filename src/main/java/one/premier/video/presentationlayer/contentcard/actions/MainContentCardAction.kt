/*
 * Defines the actions that make up the main part of the content card: the subscription flags, the
 * film init data, a request for initial focus, and the three states of loading a film entity
 * (data, pending, error).
 */
package one.premier.video.presentationlayer.contentcard.actions

import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmEntityUiModel
import gpm.tnt_premier.objects.FilmInitData

internal sealed class MainContentCardAction : ContentCardAction() {
    data class SetSubscriptions(val hasSubscription: Boolean, val hasStartSubscription: Boolean) : MainContentCardAction()
    data class UpdateFilmInitData(val filmInitData: FilmInitData?) : MainContentCardAction()
    data object SetInitFocusRequested : MainContentCardAction()

    /**
     * Repeats both subscription flags of SetSubscriptions next to the film entity, the age check
     * and the authorization flag; the entity itself may be null.
     */
    data class SetContentData(val filmEntity: FilmEntityUiModel?, val canWatchByAge: Boolean, val hasSubscription: Boolean, val hasStartSubscription: Boolean, val isAuthorized: Boolean) : MainContentCardAction()
    data object FilmEntityPending : MainContentCardAction()
    data class FilmEntityError(val error: Throwable?) : MainContentCardAction()
}
