/*
 * Draws a sport groups section as a row of CollectionCard tiles, but only while its items state is
 * Success or Pending. The rows use the loaded items when there are any and the section's
 * pendingItems otherwise. Entries without data draw as skeletons. The listener gets the load
 * effect, card clicks and scroll-state saves.
 */
package one.premier.feature.showcases.ui.mobile.rows.sportgroups

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.SportGroupsState

import one.premier.feature.showcases.ui.mobile.LoadRowSectionEffect
import one.premier.feature.showcases.ui.mobile.rows.RowSectionListener
import one.premier.feature.showcases.ui.mobile.rows.ShowcasesRow
import one.premier.features.showcases.core.presentationlayer.sections.sportgroups.SportGroupsSectionState
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_mobile.organisms.collectioncard.CollectionCard
import one.premier.ui_mobile.organisms.collectioncard.CollectionCardProperties
import one.premier.ui_core.image.ImageSource

@Composable
internal fun ShowcasesSportGroupsCardsRow(
    sectionState: SportGroupsSectionState,
    selectedIndex: Int,
    screenScrollPosition: State<Int>,
    verticalPadding: Dp,
    horizontalPadding: Dp,
    isSliderVisible: Boolean,
    listener: RowSectionListener<SportGroupsState>,
) {
    // Composed ahead of the state check, so it runs even when the row itself is not drawn.
    LoadRowSectionEffect(sectionState, listener)

    when (sectionState.sectionItemsState.value) {
        is Success, is Pending -> {
            // The M size is used on tablets and the S size everywhere else.
            val cardSize = if (LocalDeviceScreenConfiguration.current.isTablet) CollectionCardProperties.Size.M else CollectionCardProperties.Size.S
            // Recomputed only when the state value changes; if getOrNull yields null, the
            // pendingItems list fills the row.
            val items = remember(sectionState.sectionItemsState.value) { sectionState.sectionItemsState.value.getOrNull() ?: sectionState.pendingItems }
            // Title placeholders are shown only during Pending.
            val isShowTitlePlaceholders = sectionState.sectionItemsState.value is Pending

            // Remembering these references per listener stops ShowcasesRow from getting new
            // callbacks on each recomposition.
            val onSaveScrollState = remember(listener) { listener::onSaveScrollState }
            val onClick = remember(listener) { listener::onClick }
            // Cards use the group's background as a Remote image, falling back to
            // ImageSource.None. A null inner item gives the Skeleton state with no text. Each
            // card's click passes both the item and its index to the listener.
            ShowcasesRow(
                sectionState = sectionState,
                items = items,
                rowIndex = selectedIndex,
                screenScrollPosition = screenScrollPosition,
                verticalPadding = verticalPadding,
                horizontalPadding = horizontalPadding,
                isSliderVisible = isSliderVisible,
                isPlaceHolderVisible = isShowTitlePlaceholders,
                onClick = onClick,
                onSaveScrollState = onSaveScrollState,
                onScrollStarted = null,
                content = { item, index, _ ->
                    val sportGroup = item.item
                    CollectionCard(
                        state = if (sportGroup == null) CollectionCardProperties.State.Skeleton else CollectionCardProperties.State.Default,
                        size = cardSize,
                        text = sportGroup?.name,
                        source = sportGroup?.background?.let { ImageSource.Remote(it) } ?: ImageSource.None,
                        onClick = { listener.onClick(item, index) },
                    )
                },
            )
        }

        else -> {
            // Do nothing
        }
    }
}
