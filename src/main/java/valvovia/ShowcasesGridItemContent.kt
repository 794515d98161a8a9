/*
 * Renders one lazy-grid cell of the showcases screen: the cell index picks a display section from
 * the state, and ShowcaseSection draws it with the spacing, controller and click handler passed
 * through. Header and footer slots are bound to that section, so the section composable can call
 * them without arguments.
 */
package valvovia

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

import one.premier.feature.showcases.ui.mobile.ShowcaseSection
import one.premier.features.showcases.core.presentationlayer.DisplaySection
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.ShowcasesState

class ShowcasesGridItemContent(
    private val state: ShowcasesState,
    private val controller: ShowcasesController,
    private val itemSpacingX: Dp,
    private val itemSpacingY: Dp,
    private val onClick: (DisplaySection) -> Unit,
    private val headerContent: @Composable (DisplaySection) -> Unit,
    private val footerContent: @Composable (DisplaySection) -> Unit,
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, idx: Int) {
        // idx must be below displaySections.size, so the grid's item count has to follow the same
        // list.
        val it = state.displaySections[idx]
        // Keyed remember keeps one click lambda per controller, section, index and handler, so
        // recompositions reuse the same instance unless one of them changes.
        val showcaseItemClick = remember(
            controller,
            it,
            idx,
            onClick,
        ) {
            ShowcaseItemClickLambda(controller, it, idx, onClick, 1)
        }
        val headerContentWrapper = remember(
            it,
            headerContent,
        ) {
            @Composable { headerContent(it) }
        }
        val footerContentWrapper = remember(
            it,
            footerContent,
        ) {
            @Composable { footerContent(it) }
        }
        ShowcaseSection(
            section = it,
            controller = controller,
            sectionIndex = idx,
            horizontalItemSpacing = itemSpacingX,
            verticalItemSpacing = itemSpacingY,
            onShowcaseItemClick = showcaseItemClick,
            headerContent = headerContentWrapper,
            footerContent = footerContentWrapper,
        )
    }
}
