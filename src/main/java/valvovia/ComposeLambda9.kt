/*
 * Maps kind to one of several Compose helpers: modifiers, a custom layout, animation specs,
 * segment-source choices and inset sizes. Kinds that need composable calls go through private
 * lambdas cast to the (receiver, composer, changed) shape, so o, o1 and o2 pass straight through.
 * Every other kind casts o, o1 and o2 to the types its branch expects. A mismatched argument
 * throws ClassCastException.
 */
package valvovia

import android.net.Uri
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberWindowInsetsConnection
import androidx.compose.material3.CornerSizeAlignmentLine
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.dorsaren.core.SegmentSource

import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.organisms.tooltip.TooltipProperties
import one.premier.ui_mobile.organisms.tooltip.tooltip
import one.premier.ui_mobile.theme.PremierTheme

// Composable modifier bodies are called through their compiled (receiver, composer, changed) form.
@Suppress("UNCHECKED_CAST")
private fun composableModifier(body: @Composable Modifier.() -> Modifier): (Any?, Any?, Any?) -> Any? =
    body as (Any?, Any?, Any?) -> Any?

private val shimmerModifier = composableModifier {
    // Shimmer coloured with the theme's secondary background.
    shimmerEffect(rememberShimmerEffect(PremierTheme.colorScheme.bgSecondary))
}

private val viewProgressTooltipModifier = composableModifier {
    tooltip("view_progress_card_1", TooltipProperties.Placement.Right)
}

/**
 * Links the bottom edge of the IME insets to nested scrolling of the modified element.
 */
private val imeNestedScrollModifier = composableModifier {
    nestedScroll(
        rememberWindowInsetsConnection(WindowInsetsHolder.current().ime, WindowInsetsSides.Bottom),
    )
}

/**
 * Any kind above 17, or below 0, falls into the else branch and returns the end-side inset.
 */
public class ComposeLambda9(public val kind: Int) : (Any?, Any?, Any?) -> Any? {
  public override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? = when (kind) {
    0 -> (o as Modifier).padding(horizontal = 20.dp, vertical = 16.dp)
    1 -> (o as Modifier).padding(horizontal = 16.dp)
    2 -> (o as Modifier).testTag("activatePromo")
    3 -> shimmerModifier(o, o1, o2)
    // Kinds 4 to 9 ignore their arguments and return Unit.
    4 -> Unit
    5 -> Unit
    6 -> Unit
    7 -> Unit
    8 -> Unit
    9 -> Unit
    10 -> viewProgressTooltipModifier(o, o1, o2)
    11 -> {
        val measureScope = o as MeasureScope
        val measurable = o1 as Measurable
        val constraints = o2 as Constraints

      val placeable: Placeable = measurable.measure(constraints)
      // The corner alignment line sits at half the child's height, using integer division, so a 49
      // px child gives 24.
      val cornerAlignmentLineHeight = placeable.height / 2

      measureScope.layout(
        placeable.width,
        placeable.height,
        mapOf(CornerSizeAlignmentLine to cornerAlignmentLineHeight),
      ) {
        // Places the child at the origin with no offset, so the layout reports exactly the child's
        // size.
        placeable.place(IntOffset.Zero)
      }
    }
    12 -> {
        @Suppress("UNCHECKED_CAST")
        val segment = o as Transition.Segment<Boolean>

      // Only the false-to-true segment gets a 150 ms tween after a 100 ms delay. Every other
      // segment, including true to false, uses a 100 ms tween with no delay.
      if (with(segment) { false isTransitioningTo true }) {
        tween<Color>(durationMillis = 150, delayMillis = 100, easing = LinearEasing)
      } else {
        tween<Color>(durationMillis = 100, delayMillis = 0, easing = LinearEasing)
      }
    }
    13 -> SegmentSource.TELEPORT
    // Checks only the last path segment, ignoring case. For example, /v/seg_INIT.mp4 gives CDN and
    // /init/seg.mp4 gives TELEPORT. A null path also gives TELEPORT.
    14 -> ((o as Uri).path?.substringAfterLast('/'))?.contains("init", ignoreCase = true).let {
            if (it == true) SegmentSource.CDN else SegmentSource.TELEPORT
        }
    15 -> {
        @Suppress("UNCHECKED_CAST")
        val segment = o as Transition.Segment<InputPhase>
      with(segment) {
        // Focused to UnfocusedEmpty fades over 67 ms. The two listed transitions below wait those
        // 67 ms and then run for 83 ms.
        if (InputPhase.Focused isTransitioningTo InputPhase.UnfocusedEmpty) {
          tween<Float>(
            durationMillis = 67,
            easing = LinearEasing,
          )
        } else if (InputPhase.UnfocusedEmpty isTransitioningTo InputPhase.Focused ||
          InputPhase.UnfocusedNotEmpty isTransitioningTo InputPhase.UnfocusedEmpty
        ) {
          tween<Float>(
            durationMillis = 83,
            delayMillis = 67,
            easing = LinearEasing,
          )
        } else {
          // Any other phase change uses a default spring.
          spring<Float>()
        }
      }
    }
    16 -> imeNestedScrollModifier(o, o1, o2)
    17 -> {
        val insets = o as WindowInsets
        val layoutDirection = o1 as LayoutDirection
        val density = o2 as Density
        // Kind 17 returns the start-side inset: the left inset in LTR and the right inset in RTL.
        if (layoutDirection == LayoutDirection.Ltr) insets.getLeft(density, layoutDirection) else insets.getRight(density, layoutDirection)
    }
    else -> {
        val insets = o as WindowInsets
        val layoutDirection = o1 as LayoutDirection
        val density = o2 as Density
        // The default branch returns the end-side inset: the left inset in RTL and the right inset
        // otherwise.
        if (layoutDirection == LayoutDirection.Rtl) insets.getLeft(density, layoutDirection) else insets.getRight(density, layoutDirection)
    }
  }
}
