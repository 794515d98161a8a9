/*
 * Draws either a small colored dot or a one-line text pill, and swaps each for a shimmering
 * placeholder of matching size when the state is Skeleton. Indicator picks the dot or pill by
 * whether text is null, and each branch then picks skeleton or colored drawing by state. Color is
 * read only outside Skeleton, where a null color throws during composition. All sizes, padding and
 * the text style come from IndicatorTokens.
 */
package one.premier.ui_mobile.molecules.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.atoms.text.Text
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect

@Composable
fun Indicator(
  color: IndicatorProperties.Color? = null,
  state: IndicatorProperties.State = IndicatorProperties.State.Default,
  text: String? = null,
) {
  // Only null selects the dot; an empty string still goes to the pill branch.
  if (text == null) {
    EmptyIndicator(color, state)
  } else {
    IndicatorWithText(color, state, text)
  }
}

@Composable
private fun EmptyIndicator(color: IndicatorProperties.Color?, state: IndicatorProperties.State) {
  when (state) {
    // The skeleton never reads color, so a null color is accepted only in this state.
    IndicatorProperties.State.Skeleton -> EmptyIndicatorSkeleton()
    else -> EmptyIndicatorImpl(color)
  }
}

@Composable
private fun EmptyIndicatorImpl(color: IndicatorProperties.Color?) {
  // Throws IllegalStateException carrying COLOR_NULL_ERROR when no color was passed for a
  // non-skeleton state.
  checkNotNull(color) { IndicatorTokens.COLOR_NULL_ERROR }
  Spacer(
    modifier = Modifier
      .size(IndicatorTokens.SMALL_SIZE)
      .clip(RoundedCornerShape(Rounding.full))
      .background(IndicatorColors.backgroundColor(color))
  )
}

@Composable
private fun EmptyIndicatorSkeleton() {
  // The dot skeleton has the same size and clipping as the real dot, so swapping states does not
  // shift the layout.
  val shimmerEffect = rememberShimmerEffect(color = IndicatorColors.skeletonColor())
  Spacer(
    modifier = Modifier
      .size(IndicatorTokens.SMALL_SIZE)
      .clip(RoundedCornerShape(Rounding.full))
      .shimmerEffect(shimmerEffect)
  )
}


@Composable
private fun IndicatorWithText(
  color: IndicatorProperties.Color?,
  state: IndicatorProperties.State,
  text: String,
) {
  when (state) {
    IndicatorProperties.State.Skeleton -> IndicatorWithTextSkeleton(text)
    else -> IndicatorWithTextImpl(color, text)
  }
}

@Composable
private fun IndicatorWithTextImpl(
  color: IndicatorProperties.Color?,
  text: String,
) {
  checkNotNull(color) { IndicatorTokens.COLOR_NULL_ERROR }
  // No width is set, so the pill's width follows the text. Padding comes after clip and
  // background, so the colored shape also covers the padding.
  val modifier = Modifier
    .height(IndicatorTokens.BIG_HEIGHT)
    .clip(RoundedCornerShape(Rounding.full))
    .background(IndicatorColors.backgroundColor(color))
    .padding(horizontal = IndicatorTokens.HORIZONTAL_PADDING)

  Box(modifier, contentAlignment = Alignment.Center) {
    Text(
      text = text,
      style = IndicatorTokens.textStyle(),
      color = IndicatorColors.textColor(color),
      maxLines = IndicatorTokens.MAX_ONE_LINE,
    )
  }
}

@Composable
private fun IndicatorWithTextSkeleton(text: String) {
  val textMeasurer = rememberTextMeasurer()
  val textStyle = IndicatorTokens.textStyle()
  // Measurement is keyed on text, so it reruns only when the text changes.
  val textLayoutResult = remember(text) {
    textMeasurer.measure(
      text = AnnotatedString(text),
      style = textStyle,
    )
  }
  // The skeleton takes the width the text would occupy plus its horizontal padding
  val width = with(LocalDensity.current) { textLayoutResult.size.width.toDp() } + IndicatorTokens.HORIZONTAL_PADDING * 2

  val shimmerEffect = rememberShimmerEffect(color = IndicatorColors.skeletonColor())

  // For example, text measuring 40 px at density 2 gives 20 dp, plus 2 × 4 dp padding, making a 28
  // dp wide, 16 dp high placeholder.
  Spacer(
    modifier = Modifier
      .width(width)
      .height(IndicatorTokens.BIG_HEIGHT)
      .clip(RoundedCornerShape(Rounding.full))
      .shimmerEffect(shimmerEffect)
  )
}
