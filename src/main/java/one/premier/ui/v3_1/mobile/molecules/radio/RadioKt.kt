/*
 * Renders a radio control. Radio either shows a shimmer placeholder for the Skeleton state or
 * hands off to RadioImpl, which draws an outlined ring and a filled dot on a Canvas. The dot's
 * radius animates toward the size RadioTokens gives for the current checked flag and state, and
 * RadioColors supplies both colors from the same pair. The control keeps no selection of its own:
 * a click reports the inverted checked value, and the caller has to pass it back in through
 * checked.
 */
package one.premier.ui.v3_1.mobile.molecules.radio

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import one.premier.ui.v3_1.core.atoms.CornerRadius
import one.premier.ui.v3_1.core.conditional
import one.premier.ui.v3_1.core.shimmerEffect
import one.premier.ui.v3_1.mobile.theme.PremierTheme

/**
 * Радио — компонент для выбора одного варианта из списка.
 *
 * @param onCheckedChange колбэк изменения состояния. null = без взаимодействия
 * @param modifier        модификатор layout-позиционирования и размера
 * @param checked         текущее состояние (выбран или нет)
 * @param state           визуальное состояние радио
 */
@Composable
public fun Radio(
    onCheckedChange: ((Boolean) -> Unit)? = null,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    state: RadioProperties.State = RadioProperties.State.Default,
) {
    // Skeleton returns early into the placeholder, so that state gets no click handling and no
    // drawing.
    if (state == RadioProperties.State.Skeleton) {
        RadioSkeleton()
    } else {
        val isDefault = state == RadioProperties.State.Default

        val interactionSource = remember { MutableInteractionSource() }
        // Click handling, attached only when a callback is provided
        val handler = remember<Modifier.() -> Modifier>(onCheckedChange, isDefault, checked) {
            {
                // No ripple is shown, and taps are ignored in every state except Default.
                clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = isDefault,
                    onClick = { onCheckedChange?.invoke(!checked) },
                )
            }
        }

        // When the callback is null, conditional skips the handler, so the radio is purely visual.
        RadioImpl(
            modifier = modifier
                .size(RadioTokens.SIZE)
                .conditional(onCheckedChange != null, handler),
            checked = checked,
            state = state,
        )
    }
}

@Composable
private fun RadioSkeleton() {
    Spacer(
        modifier = Modifier
            .size(RadioTokens.SIZE)
            .clip(RoundedCornerShape(CornerRadius.full))
            .shimmerEffect(PremierTheme.colorScheme.bgSecondary),
    )
}

@Composable
private fun RadioImpl(
    modifier: Modifier,
    checked: Boolean,
    state: RadioProperties.State,
) {
    // An unchecked radio targets 0dp, so the dot shrinks away over RADIO_ANIMATION_DURATION
    // milliseconds.
    val dotRadius = animateDpAsState(
        targetValue = RadioTokens.dotRadius(checked, state),
        animationSpec = tween(RadioTokens.RADIO_ANIMATION_DURATION),
        label = "dot",
    )

    val borderColor = RadioColors.borderColor(checked, state)
    val dotColor = RadioColors.dotColor(checked, state)
    // dotRadius is keyed as the State object and read inside the lambda, so animation frames
    // redraw without rebuilding it.
    val onDraw = remember<DrawScope.() -> Unit>(borderColor, dotRadius, state, dotColor) {
        {
            // With an 11dp radius and a 2dp stroke centred on it, the ring's outer edge sits at
            // 12dp, exactly filling SIZE.
            drawCircle(
                color = borderColor,
                radius = RadioTokens.STROKE_RADIUS.toPx(),
                style = Stroke(width = RadioTokens.STROKE_WIDTH.toPx()),
            )
            // A zero radius draws nothing, which is what hides the dot when unchecked.
            drawCircle(
                color = dotColor,
                radius = dotRadius.value.toPx(),
            )
        }
    }

    Canvas(
        modifier = modifier,
        onDraw = onDraw,
    )
}
