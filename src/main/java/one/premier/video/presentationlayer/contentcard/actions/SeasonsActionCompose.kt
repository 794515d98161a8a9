package one.premier.video.presentationlayer.contentcard.actions

import gpm.tnt_premier.features.video.presentationlayer.uimodels.SeasonsItemUiModel

/**
 * Sealed, so a `when` over these actions can be exhaustive without an else branch. New actions
 * must be declared in this package and module.
 */
sealed class SeasonsActionCompose : ContentCardAction() {

    /**
     * action to configure initial state
     * */
    data class Initialize(
        val seasons: List<SeasonsItemUiModel>,
        val selectedSeason: SeasonsItemUiModel,
    ) : SeasonsActionCompose()

    /**
     * Action to indicate when user select season
     * */
    data class SeasonSelected(val selectedSeason: SeasonsItemUiModel) : SeasonsActionCompose()

    /**
     * Action to show or hide the seasons
     * */
    data class ChangeSeasonsVisibility(val isVisible: Boolean) : SeasonsActionCompose()
}
