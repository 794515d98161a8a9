/*
 * Draws a sport championships section as a row of SportCard tiles while its items state is Success
 * or Pending, and draws nothing otherwise. Items come from the loaded result or, failing that, the
 * section's pendingItems. Clicks and scroll-state saves go back to the listener through
 * ShowcasesRow.
 */
package one.premier.feature.showcases.ui.mobile.rows.sportchampionships

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.SportChampionshipState

import one.premier.feature.showcases.ui.mobile.LoadRowSectionEffect
import one.premier.feature.showcases.ui.mobile.rows.RowSectionListener
import one.premier.feature.showcases.ui.mobile.rows.ShowcasesRow
import one.premier.features.showcases.core.presentationlayer.sections.sportchampionships.SportChampionshipsSectionState
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_mobile.organisms.sportcard.SportCard
import one.premier.ui_mobile.organisms.sportcard.SportCardProperties
import one.premier.ui_core.image.ImageSource
import one.premier.composeatomic.parseColor

@Composable
internal fun ShowcasesSportChampionshipsCardsRow(
    sectionState: SportChampionshipsSectionState,
    selectedIndex: Int,
    screenScrollPosition: State<Int>,
    verticalPadding: Dp,
    horizontalPadding: Dp,
    isSliderVisible: Boolean,
    listener: RowSectionListener<SportChampionshipState>,
) {
    // Called before the state check, so it is composed in every state, including those that draw
    // no row.
    LoadRowSectionEffect(sectionState, listener)

    when (sectionState.sectionItemsState.value) {
        is Success, is Pending -> {
            // Tablets get the M card size and other devices get S.
            val cardSize = if(LocalDeviceScreenConfiguration.current.isTablet) SportCardProperties.Size.M else SportCardProperties.Size.S
            // Keyed on the state value, so the list is rebuilt only when the state object changes;
            // a null from getOrNull falls back to pendingItems.
            val items = remember(sectionState.sectionItemsState.value) { sectionState.sectionItemsState.value.getOrNull() ?: sectionState.pendingItems }
            // True only while Pending, so title placeholders show until data arrives.
            val isShowTitlePlaceholders = sectionState.sectionItemsState.value is Pending

            // Remembering the method references per listener keeps the same function instances
            // across recompositions.
            val onSaveScrollState = remember(listener) { listener::onSaveScrollState }
            val onClick = remember(listener) { listener::onClick }
            // An item whose inner item is null draws as a Skeleton card with no text,
            // ImageSource.None and no color. Otherwise the logo becomes a Remote image and
            // colorHex is parsed into the card color.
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
                    SportCard(
                        state = if (sportGroup == null) SportCardProperties.State.Skeleton else SportCardProperties.State.Default,
                        size = cardSize,
                        text = sportGroup?.name,
                        source = sportGroup?.logo?.let { ImageSource.Remote(it) } ?: ImageSource.None,
                        color = sportGroup?.colorHex?.parseColor(),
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
