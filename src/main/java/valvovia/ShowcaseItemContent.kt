/*
 * Renders one showcase section as a lazy list item. Given an index, it looks up the section and
 * draws ShowcaseSection, wrapping the caller's callbacks so each also receives that section. Item
 * clicks are first reported to the controller with the section and index, then passed to the
 * caller with the banner.
 */
package valvovia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList
import one.premier.feature.showcases.ui.mobile.ShowcaseSection
import one.premier.features.showcases.core.presentationlayer.DisplaySection
import one.premier.features.showcases.core.presentationlayer.ShowcasesController

private class ShowcaseItemContent(
    private val items: ImmutableList<DisplaySection>,
    private val controller: ShowcasesController,
    private val itemWidth: Dp,
    private val itemSpacing: Dp,
    private val isCompact: Boolean,
    private val onItemClick: (Any?) -> Unit,
    private val onPrimaryAction: (DisplaySection, Any?, Any?) -> Unit,
    private val onSecondaryAction: (DisplaySection, Any?, Any?) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must lie within the bounds of items, because an out-of-range index makes the list
        // lookup throw.
        val it = items[index]
        // The lambdas capture the section and index, so a banner click at index 3 calls
        // onBannerClicked(section, banner, 3) before onItemClick(banner). The second click
        // argument is ignored.
        ShowcaseSection(
            section = it,
            controller = controller,
            sectionIndex = index,
            itemWidth = itemWidth,
            itemSpacing = itemSpacing,
            isCompact = isCompact,
            onItemClick = { banner, _ ->
                controller.onBannerClicked(it, banner, index)
                onItemClick(banner)
            },
            onPrimaryAction = { action, label ->
                onPrimaryAction(it, action, label)
            },
            onSecondaryAction = { action, label ->
                onSecondaryAction(it, action, label)
            }
        )
    }
}
