/*
 * Defines the actions that ContentCardStateReducer handles. They cover film data loading (data
 * set, pending or error), subscription flag changes, init data updates, and a ClearState reset.
 * Because the class is sealed, the reducer's when must handle each subclass.
 */
package one.premier.video.presentationlayer.contentcard.actions

import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmEntityUiModel
import gpm.tnt_premier.objects.FilmInitData

internal sealed class MainContentCardDataAction : ContentCardAction() {

    data class SetContentData(
        val filmEntity: FilmEntityUiModel?,
        val canWatchByAge: Boolean,
        val hasSubscription: Boolean,
        val hasStartSubscription: Boolean,
    ) : MainContentCardDataAction() {

        /**
         * Mixes the four fields into one hash, multiplying by 31 at each step. A null filmEntity
         * counts as 0. Equality is still the data class equals.
         */
        override fun hashCode(): Int {
            var result = filmEntity?.hashCode() ?: 0
            result = 31 * result + canWatchByAge.hashCode()
            result = 31 * result + hasSubscription.hashCode()
            return 31 * result + hasStartSubscription.hashCode()
        }
    }

    object FilmEntityPending : MainContentCardDataAction()

    /**
     * The error may be null. The reducer wraps it in Fail either way.
     */
    data class FilmEntityError(val error: Throwable?): MainContentCardDataAction()

    data object ClearState : MainContentCardDataAction()

    data class SetSubscriptions(
        val hasSubscription: Boolean,
        val hasStartSubscription: Boolean
    ) : MainContentCardDataAction()

    data class UpdateFilmInitData(val filmInitData: FilmInitData?) : MainContentCardDataAction()
}
