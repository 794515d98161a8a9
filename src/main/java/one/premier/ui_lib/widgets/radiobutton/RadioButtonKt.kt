/*
 * A themed radio button that keeps no selection of its own. RadioButton builds a fixed-size
 * modifier and adds a click handler only when a callback is given. It then shows a clipped shimmer
 * box for Loading, or a Canvas in RadioButtonImpl for other states. Colors come from
 * RadioButtonColors and sizes from RadioButtonTokens. The only internal state is the animated dot
 * radius.
 */
@file:JvmName("RadioButtonKt")

package one.premier.ui_lib.widgets.radiobutton

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import one.premier.ui_lib.widgets.conditional
import one.premier.ui_lib.widgets.shimmerEffect

@Composable
fun RadioButton(
  modifier: Modifier = Modifier,
  type: RadioButtonProperties.Type = RadioButtonProperties.Type.Empty,
  state: RadioButtonProperties.State = RadioButtonProperties.State.Active,
  onClick: ((RadioButtonProperties.Type) -> Unit)? = null
) {
  val isActive = state == RadioButtonProperties.State.Active
  val isFilled = type == RadioButtonProperties.Type.Filled
  val isClickable = onClick != null
  // The remembered source keeps the same interaction source across recompositions. With indication
  // set to null below, taps show no ripple.
  val interactionSource = remember { MutableInteractionSource() }
  
  // the click handler is only attached when a callback is given
  val buttonModifier = modifier
    .requiredSize(RadioButtonTokens.size)
    .conditional(
      isClickable,
      remember<Modifier.() -> Modifier>(isFilled, isActive, onClick) {
        {
          clickable(
            interactionSource = interactionSource,
            indication        = null,
            enabled           = isActive,
          ) {
            // The callback receives the opposite type: a tap on Filled reports Empty, and a tap on
            // Empty reports Filled. Nothing changes on screen until the caller passes the new type
            // back.
            onClick?.invoke(
              if (isFilled) RadioButtonProperties.Type.Empty else RadioButtonProperties.Type.Filled
            )
          }
        }
      }
    )
  
  // Loading is drawn only by the skeleton, so RadioButtonImpl never sees that state from here.
  if (state == RadioButtonProperties.State.Loading) {
    RadioButtonSkeleton(
      modifier = buttonModifier,
      color    = RadioButtonColors.skeleton()
    )
  } else {
    RadioButtonImpl(
      modifier = buttonModifier,
      type     = type,
      state    = state,
      colors   = RadioButtonColors
    )
  }
}

@Composable
private fun RadioButtonImpl(
  modifier: Modifier,
  type: RadioButtonProperties.Type,
  state: RadioButtonProperties.State,
  colors: RadioButtonColors
) {
  // The dot radius animates for 100 ms toward the token value for this state and type. The State
  // is read inside the draw lambda, so each frame uses the current radius.
  val dotRadius = animateDpAsState(RadioButtonTokens.dotRadius(state, type), tween(100), label = "dot")
  val borderColor = colors.borderColor(state, type)
  val radioColor = colors.radioColor(state, type)
  
  Canvas(
    modifier  = modifier.wrapContentSize(Alignment.Center),
    onDraw    = remember<DrawScope.() -> Unit>(state, type, borderColor, dotRadius, radioColor) {
      {
        val radius = RadioButtonTokens.radius.toPx()
        val stroke = RadioButtonTokens.stroke.toPx()
        
        when (type) {
          RadioButtonProperties.Type.Filled -> {
            // draw border
            drawCircle(
              color  = borderColor,
              radius = radius,
            )
            
            // The inner circle is skipped while the animated radius is zero.
            if (dotRadius.value > 0.dp) {
              // draw inner
              drawCircle(
                color  = radioColor,
                radius = dotRadius.value.toPx(),
              )
            }
          }
          
          else                              -> {
            // Non-Active states double the stroke. The radius is then reduced by half the stroke
            // because Stroke is centered on the path. For example, with a radius of 10px and a
            // stroke of 2px, the circle is drawn at 9px and covers 8 to 10px.
            val circleStroke = when (state) {
              RadioButtonProperties.State.Active -> stroke
              else                               -> stroke * 2
            }
            
            // draw border
            drawCircle(
              color  = borderColor,
              radius = radius - circleStroke / 2f,
              style  = Stroke(circleStroke),
            )
            
            // This dot is drawn without a zero check, and radioColor is Transparent for non-Filled
            // types.
            drawCircle(
              color  = radioColor,
              radius = dotRadius.value.toPx(),
              style  = Fill,
            )
          }
        }
      }
    }
  )
}

@Composable
private fun RadioButtonSkeleton(
  modifier: Modifier,
  color: Color
) {
  // The box is clipped to a circle before the shimmer is applied, so the placeholder keeps the
  // button's round shape.
  Box(
    modifier = modifier
      .clip(CircleShape)
      .shimmerEffect(color)
  )
}
