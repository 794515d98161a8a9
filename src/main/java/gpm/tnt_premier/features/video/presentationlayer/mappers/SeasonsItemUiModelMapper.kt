/*
 * Turns each SeasonsItemUiModel variant into the matching SeasonsItem, in one direction only. Each
 * selectable variant gets a fresh SeasonsItem whose isSelected and isChanged are set from the
 * current .value of the UI model's fields, so the result holds the state as it was at the moment
 * of the call. TitleItem is matched and returned as a value rather than constructed, and no state
 * is copied for it.
 */
package gpm.tnt_premier.features.video.presentationlayer.mappers

import gpm.tnt_premier.features.video.presentationlayer.models.SeasonsItem
import gpm.tnt_premier.features.video.presentationlayer.uimodels.SeasonsItemUiModel

class SeasonsItemUiModelMapper {
    fun map(seasonItem: SeasonsItemUiModel): SeasonsItem {
        // The when has no else branch and its result is returned, so it must cover every
        // SeasonsItemUiModel subtype, and adding a subtype means adding a branch here.
        return when (seasonItem) {
            is SeasonsItemUiModel.ExclusiveItem -> {
                SeasonsItem.ExclusiveItem().apply {
                    isSelected = seasonItem.isSelected.value
                    isChanged = seasonItem.isChanged.value
                }
            }
            is SeasonsItemUiModel.LiveBroadcastItem -> {
                SeasonsItem.LiveBroadcastItem().apply {
                    isSelected = seasonItem.isSelected.value
                    isChanged = seasonItem.isChanged.value
                }
            }
            is SeasonsItemUiModel.MovieItem -> {
                SeasonsItem.MovieItem().apply {
                    isSelected = seasonItem.isSelected.value
                    isChanged = seasonItem.isChanged.value
                }
            }
            is SeasonsItemUiModel.SeasonItem -> {
                // SeasonItem and SeriesItem are the only variants that pass data to their
                // constructor, namely their season.
                SeasonsItem.SeasonItem(seasonItem.season).apply {
                    isSelected = seasonItem.isSelected.value
                    isChanged = seasonItem.isChanged.value
                }
            }
            is SeasonsItemUiModel.SeriesItem -> {
                SeasonsItem.SeriesItem(seasonItem.season).apply {
                    isSelected = seasonItem.isSelected.value
                    isChanged = seasonItem.isChanged.value
                }
            }
            SeasonsItemUiModel.TitleItem -> SeasonsItem.TitleItem
            is SeasonsItemUiModel.TrailersItem -> {
                SeasonsItem.TrailersItem().apply {
                    isSelected = seasonItem.isSelected.value
                    isChanged = seasonItem.isChanged.value
                }
            }
        }
    }
}
