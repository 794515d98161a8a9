/*
 * Holds one season together with the flow of paged episode models shown for it, so the season and
 * its episodes are replaced as a single value.
 */
package one.premier.video.presentationlayer.series.redesign

import androidx.compose.runtime.Stable
import androidx.paging.PagingData
import gpm.tnt_premier.features.video.presentationlayer.uimodels.SeasonsItemUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.VideoEntityUiModel
import kotlinx.coroutines.flow.Flow

@Stable
data class SeriesPagingData(
    val season: SeasonsItemUiModel,
    val seriesPagingFlow: Flow<PagingData<VideoEntityUiModel>>
)
