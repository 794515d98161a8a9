/*
 * Holds the sizes, scale and label text shared by the season tab row.
 */
package one.premier.ui_tv.molecules.tabcomb

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.dp

@Immutable
object TabCombTokens {
    const val ELEMENTS_SCALE = 1.1f

    val CONTAINER_HEIGHT = 40.dp
    val UNSELECTED_TAB_WIDTH = 28.dp

    /**
     * For example, season 5 reads "5 сезон" when selected and "5" otherwise.
     */
    @Stable
    fun seasonText(season: Int, isSelected: Boolean): String =
        if (isSelected) "$season сезон" else "$season"
}
