/*
 * Holds the selector's visibility, chosen season, season load status and season list;
 * currentSeason links the chosen number to the list.
 */
package one.premier.features.player.data.states

import androidx.compose.runtime.Stable
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Stable
data class MssState(
    val isVisible: Boolean = false,
    val selectedSeason: Int? = null,
    val seasonsLoadState: States<Unit> = Pending(),
    val seasons: ImmutableList<MssSeason> = emptyList<MssSeason>().toImmutableList()
) {
    /**
     * Null when no season is selected or no season has that number; if numbers repeat, the first
     * match wins.
     */
    val currentSeason: MssSeason?
        get() = seasons.firstOrNull { it.number == selectedSeason }
}
