/*
 * Declares the shared content card state, whose film entity, init data, age and subscription flags
 * all delegate to the main content state.
 */
package one.premier.video.presentationlayer.contentcard

import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmEntityUiModel
import gpm.tnt_premier.objects.FilmInitData
import one.premier.base.common.IState

const val CONTENT_CARD_TAG = "CONTENT_CARD_TAG"

sealed interface ContentCardState : IState {

    val mainContentState: MainContentState

    /**
     * These getters are computed on every access, so implementations only need to supply
     * mainContentState.
     */
    val filmEntity: FilmEntityUiModel?
        get() = mainContentState.filmEntity

    val filmInitData: FilmInitData?
        get() = mainContentState.filmInitData

    val canWatchByAge: Boolean
        get() = mainContentState.canWatchByAge

    val hasSubscription: Boolean
        get() = mainContentState.hasSubscription

    val hasStartSubscription: Boolean
        get() = mainContentState.hasStartSubscription
}
