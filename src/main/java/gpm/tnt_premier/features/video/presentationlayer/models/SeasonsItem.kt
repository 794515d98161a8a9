/*
 * Models the rows of a seasons list. Two kinds wrap a FilmSeason and expose its number, and the
 * rest stand for other video sections. Every item carries its own selection state, and isChanged
 * records whether the last isSelected assignment changed that state.
 */
package gpm.tnt_premier.features.video.presentationlayer.models

import gpm.tnt_premier.objects.FilmSeason

sealed class SeasonsItem {

    data object TitleItem : SeasonsItem()

    data class SeasonItem(val season: FilmSeason) : SeasonsItem()

    data class SeriesItem(val season: FilmSeason) : SeasonsItem()

    data class TrailersItem(val unit: Unit = Unit) : SeasonsItem()

    data class ExclusiveItem(val unit: Unit = Unit) : SeasonsItem()

    data class MovieItem(val unit: Unit = Unit) : SeasonsItem()

    data class LiveBroadcastItem(val unit: Unit = Unit) : SeasonsItem()

    var isChanged: Boolean = false

    // Marks the item as changed whenever the selection actually flips
    open var isSelected: Boolean = false
        set(value) {
            // Assigning the same value again resets isChanged to false.
            isChanged = value != field
            field = value
        }

    fun getSeasonNumber(): Int? = when (this) {
        is SeasonItem -> this.season.number
        is SeriesItem -> this.season.number
        else -> null
    }

}
