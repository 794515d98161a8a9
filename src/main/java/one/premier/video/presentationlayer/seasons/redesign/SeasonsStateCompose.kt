package one.premier.video.presentationlayer.seasons.redesign

import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmEntityUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.SeasonsItemUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.VideoDataUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.VideoViewHistoryUiModel
import gpm.tnt_premier.objects.FilmInitData
import one.premier.base.flux.IState

/**
 * State of the seasons block of a content card. The seasons and the film entity are pending until
 * loaded; resumePosition (seconds) is where playback of the last viewed video goes on.
 */
data class SeasonsStateCompose(
    val film: FilmUiModel? = null,
    val seasons: States<List<SeasonsItemUiModel>> = Pending(),
    val filmEntity: States<FilmEntityUiModel?> = Pending(),
    val selectedSeason: SeasonsItemUiModel? = null,
    val lastViewedSeason: SeasonsItemUiModel? = null,
    val preselectedSeason: SeasonsItemUiModel? = null,
    val resumePosition: Int = 0,
    val localHistory: VideoDataUiModel? = null,
    val history: VideoViewHistoryUiModel? = null,
    val filmInitData: FilmInitData? = null,
) : IState
