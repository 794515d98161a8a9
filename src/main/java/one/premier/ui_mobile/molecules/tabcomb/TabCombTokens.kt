/*
 * Maps the TabComb Size to concrete dimensions and child component sizes, and builds the tab
 * labels. Each mapping is an exhaustive when over S and M, so adding a Size value needs a branch
 * in every function.
 */
package one.premier.ui_mobile.molecules.tabcomb

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.molecules.tab.TabProperties
import one.premier.ui_mobile.molecules.tabcomb.TabCombProperties.Size

@Immutable
object TabCombTokens {

    /**
     * M is larger throughout: a 32dp against 28dp minimum tab width, a 40dp against 32dp row
     * height, and Padding.x4 against Padding.x2 top padding.
     */
    private val tabWidthM = 32.dp
    private val tabWidthS = 28.dp
    
    private val containerHeightM = 40.dp
    private val containerHeightS = 32.dp

    private val tabTopPaddingM = Padding.x4
    private val tabTopPaddingS = Padding.x2

    @Stable
    fun buttonSize(size: Size): ButtonProperties.Size =
        when (size) {
            Size.M -> ButtonProperties.Size.M
            Size.S -> ButtonProperties.Size.S
        }

    /**
     * A selected tab shows the number followed by a fixed word, and an unselected tab shows the
     * bare number, so season 2 reads "2" when unselected.
     */
    @Stable
    fun seasonText(season: Int, isSelected: Boolean) =
        if (isSelected) {
            "$season сезон"
        } else {
            "$season"
        }

    @Stable
    fun containerHeight(size: Size): Dp =
        when (size) {
            Size.S -> containerHeightS
            Size.M -> containerHeightM
        }

    @Stable
    fun tabWidth(size: Size): Dp =
        when (size) {
            Size.S -> tabWidthS
            Size.M -> tabWidthM
        }

    @Stable
    fun tabTopPadding(size: Size): Dp =
        when (size) {
            Size.S -> tabTopPaddingS
            Size.M -> tabTopPaddingM
        }

    @Stable
    fun tabSize(size: Size): TabProperties.Size =
        when(size) {
            Size.S -> TabProperties.Size.S
            Size.M -> TabProperties.Size.M
        }

}
