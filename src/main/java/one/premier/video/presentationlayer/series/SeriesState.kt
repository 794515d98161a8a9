package one.premier.video.presentationlayer.series

import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.features.video.presentationlayer.models.SeasonsItem
import gpm.tnt_premier.features.video.presentationlayer.models.videoType
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo
import one.premier.base.common.IState

/**
 * seriesLoadState stays null until the first load of the selected season starts.
 * The first season shown takes its first videos from the film entity (isLoadingFromMetaInfo);
 * a season chosen later is loaded with its own page info (shouldLoadPageInfo).
 */
data class SeriesState(
    val filmEntity: FilmEntity? = null,
    val isAuthorized: Boolean = false,
    val seasonItem: SeasonsItem? = null,
    val seriesLoadState: States<Unit>? = null,
    val isRetrying: Boolean = false,
    val shouldLoadPageInfo: Boolean = false,
    val isLoadingFromMetaInfo: Boolean = true,
) : IState {
    val film: Film?
        get() = filmEntity?.film

    val videoType: FilmVideo.Type
        get() = seasonItem.videoType
}
