/*
 * Draws one ranked card in a showcase row: a poster with labels and rating, placed to the right of
 * a column that holds a large rank number. The number is drawn over the card area. It also draws a
 * shimmer placeholder for the same slot. Both the card and the placeholder take their poster size
 * from rememberShowcasesTopCardMoleculeSize, so loading and loaded cards share one poster size.
 * That size depends only on whether the current screen configuration is a tablet.
 */
package one.premier.feature.showcases.ui.mobile.rows.cardgroup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.feed.logoLabel
import gpm.tnt_premier.objects.feed.getPriorityLabel
import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.DrawNumber
import one.premier.composeatomic.getTopNumberMobileTextStyle
import one.premier.composeatomic.getTypeFace
import one.premier.composeatomic.isLongNumber
import one.premier.composeatomic.isThinNumber
import one.premier.composeatomic.modifiers.shimmerEffect
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration

@Preview
@Composable
internal fun PreviewShowcasesTopCardMolecule() {
  CompositionLocalProvider(
    LocalDeviceScreenConfiguration provides DeviceScreenConfiguration(
      DeviceScreenConfiguration.DeviceScreenSize.Small,
      DeviceScreenConfiguration.DeviceScreenOrientation.Landscape
    )
  ) {
  }
}

@Preview
@Composable
internal fun PreviewShowcasesTopCardMoleculeTablet() {
  CompositionLocalProvider(
    LocalDeviceScreenConfiguration provides DeviceScreenConfiguration(
      DeviceScreenConfiguration.DeviceScreenSize.Medium,
      DeviceScreenConfiguration.DeviceScreenOrientation.Landscape
    )
  ) {
  }
}

@Composable
internal fun ShowcasesTopCardPendingMolecule(
  modifier: Modifier = Modifier
) {
  // The placeholder box uses the same poster size as the loaded card.
  val size = rememberShowcasesTopCardMoleculeSize()
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // This fixed 30 by 95 dp shimmer strip stands in for the rank number column.
    Spacer(
      modifier = Modifier
        .width(30.dp)
        .height(95.dp)
        .shimmerEffect()
    )

    Box(
      modifier = Modifier
        .size(size)
        .shimmerEffect()
    )
  }
}

@Composable
internal fun ShowcasesTopCardsMolecule(
  modifier: Modifier = Modifier,
  item: ResultsItemCardgroup,
  showPriorityLabel: Boolean = true,
  index: String,
  onClick: () -> Unit = {},
) {
  // This is recomputed only when the item or showPriorityLabel changes, and it stays null when the
  // item has no labels.
  val priorityLabel = remember(item, showPriorityLabel) {
    item.labels?.getPriorityLabel(showPriorityLabel)
  }
  val logoLabel = remember(item) {
    item.labels?.logoLabel
  }
  val rating = remember(item) {
    item.objectApi?.rating?.rating
  }
  val size = rememberShowcasesTopCardMoleculeSize()
  val isTablet = LocalDeviceScreenConfiguration.current.isTablet
  // The number column widens for tablets and for long indexes. For example, a tablet with a long
  // index gets 75 dp, and a phone with a short index gets 35 dp.
  val numberBoxWidth = when {
    isTablet && index.isLongNumber() -> 75.dp
    index.isLongNumber() -> 65.dp
    isTablet -> 45.dp
    else -> 35.dp
  }
  // This value reaches DrawNumber as its verticalPadding argument.
  val numberLeftPadding = when {
    isTablet && index.isThinNumber() -> 14.dp
    index.isThinNumber() -> 10.dp
    isTablet -> 12.dp
    else -> 10.dp
  }
  // The number canvas spans the poster width plus the number column. For example, on a phone with
  // a short index it is 108 + 35 = 143 dp wide and 153 dp high, so it covers the whole card area.
  val numberWidth = DpSize(
    size.width + numberBoxWidth,
    size.height
  )
  // The dimension resource is turned into pixels with the current screen density.
  val numberTextSize = LocalDensity.current.run {
    dimensionResource(id = R.dimen.gallery_top_number_text_size).toPx()
  }
  val numberTypeface = getTypeFace(style = getTopNumberMobileTextStyle())
  // Children stack from the top-start corner, and DrawNumber comes last, so the number paints
  // above the poster. Clicks anywhere in the box call onClick.
  Box(
    modifier = modifier
      .clickable(onClick = onClick),
    contentAlignment = Alignment.TopStart
  ) {
    // The start padding pushes the poster past the number column, so the two overlap only where
    // the number's canvas extends.
    ShowcasesCardPosterWithLabels(
      modifier = Modifier.padding(
        start = numberBoxWidth
      ),
      size = size,
      item = item,
      label = priorityLabel,
      logoPicture = logoLabel?.picture,
      rating = rating
    )
    DrawNumber(
      number = index,
      height = numberWidth.height,
      width = numberWidth.width,
      textSize = numberTextSize,
      typeFace = numberTypeface,
      letterSpacing = -0.16f,
      verticalPadding = numberLeftPadding
    )
  }
}

@Composable
internal fun rememberShowcasesTopCardMoleculeSize(): DpSize {
  val isTablet = LocalDeviceScreenConfiguration.current.isTablet
  // The size is kept and chosen again only when isTablet changes, as it is the remember key.
  return remember(isTablet) {
    // Only two fixed poster sizes exist, one for tablets and one for everything else.
    when {
      isTablet -> DpSize(155.dp, 216.dp)
      else -> DpSize(108.dp, 153.dp)
    }
  }
}
