/*
 * Converts between SeasonsEntity and its UI model, copying the season list and the last-viewed and
 * selected season.
 */
package gpm.tnt_premier.features.video.presentationlayer.mappers

import gpm.tnt_premier.features.video.presentationlayer.uimodels.SeasonsEntityUiModel
import gpm.tnt_premier.objects.history.SeasonsEntity
import kotlinx.collections.immutable.toImmutableList

class SeasonsEntityUiModelMapper {

    fun map(seasonsEntity: SeasonsEntity): SeasonsEntityUiModel {
        return SeasonsEntityUiModel(
            seasonsEntity.seasons.toImmutableList(),
            seasonsEntity.lastViewSeason,
            seasonsEntity.selectedSeason
        )
    }

    /**
     * The UI model's immutable seasons list is passed back as it is, while the other direction
     * wraps the list with toImmutableList.
     */
    fun map(seasonsEntityUiModel: SeasonsEntityUiModel): SeasonsEntity {
        return SeasonsEntity(
            seasonsEntityUiModel.seasons,
            seasonsEntityUiModel.lastViewSeason,
            seasonsEntityUiModel.selectedSeason
        )
    }

}
