/*
 * Shows a card group section as a horizontal row of ranked top cards. Before it reads the state,
 * it starts section loading through LoadRowSectionEffect. While the section is Success or Pending,
 * it passes either the loaded items or the section's pendingItems to ShowcasesRow. Any other state
 * draws nothing. Each card item becomes a numbered molecule, and any other item becomes a
 * placeholder.
 */
package one.premier.feature.showcases.ui.mobile.rows.cardgroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import one.premier.feature.showcases.ui.mobile.LoadRowSectionEffect
import one.premier.feature.showcases.ui.mobile.rows.RowSectionListener
import one.premier.feature.showcases.ui.mobile.rows.ShowcasesRow
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.sections.cardgroup.CardgroupSectionState

@Composable
internal fun ShowcasesTopCardsRow(
  sectionState: CardgroupSectionState,
  rowIndex: Int,
  screenScrollPosition: State<Int>,
  verticalPadding: Dp,
  horizontalPadding: Dp,
  isSliderVisible: Boolean,
  listener: RowSectionListener<ResultsItemCardgroup>
) {
  LoadRowSectionEffect(
    sectionState = sectionState,
    listener = listener
  )

  val sectionItems = sectionState.sectionItemsState.value
  when (sectionItems) {
    is Success, is Pending -> {

      // When no loaded value is available, the row falls back to pendingItems, so the row keeps
      // its shape while loading.
      val items = sectionState.sectionItemsState.value.getOrNull() ?: sectionState.pendingItems

      ShowcasesRow(
        sectionState = sectionState,
        items = items,
        rowIndex = rowIndex,
        screenScrollPosition = screenScrollPosition,
        verticalPadding = verticalPadding,
        horizontalPadding = horizontalPadding,
        isSliderVisible = isSliderVisible,
        isPlaceHolderVisible = sectionState.sectionItemsState.value is Pending,
        onClick = listener::onClick,
        onSaveScrollState = listener::onSaveScrollState,
        content = { item, index, _ ->
          if (item is ShowcaseItem.ShowcaseCardItem) {
            // The row index starts at zero but the rank starts at one, so the first item shows
            // "1". The click still reports the zero-based index.
            ShowcasesTopCardsMolecule(
              item = item.item,
              index = (index + 1).toString(),
              onClick = { listener.onClick(item, index) }
            )
          } else {
            // Any item that is not a ShowcaseCardItem shows the shimmer placeholder instead.
            ShowcasesTopCardPendingMolecule()
          }
        }
      )
    }
    else -> {
      // ошибка не показывается, поэтому пустое значение
    }
  }
}
