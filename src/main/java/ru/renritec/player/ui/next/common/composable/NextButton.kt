/*
 * Draws the next button from NextViewModel state. It collects the button and visibility states and
 * picks the icon and opacity from them. It requests a click handler only while the button is
 * visible and not Disabled. Clicks go to viewModel.onClick, which acts on buttonStateInternal's
 * current value.
 */
package ru.renritec.player.ui.next.common.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import ru.renritec.player.ui.next.common.viewmodel.NextViewModel
import ru.renritec.player.ui.next.common.viewmodel.NextViewModel.ButtonState.Disabled
import ru.renritec.player.ui.next.common.viewmodel.NextViewModel.ButtonState.Rewind
import ru.renritec.player.ui.next.common.viewmodel.NextViewModel.ButtonState.TrackSwitch
import ru.renritec.player.ui.utils.conditional

/**
 * Композабл, обрабатывающий состояние кнопки "далее".
 *
 * @param primaryIconRes Иконка, которая отображается при переключении видео и в выключенном состоянии кнопки.
 * @param secondaryIconRes Иконка, которая отображается при повторе видео.
 * @param size Размер кнопки.
 * @param viewModel вью модель для кнопки.
 * @param modifier Модификатор для кнопки.
 */
@Composable
public fun NextButton(
    @DrawableRes primaryIconRes: Int,
    @DrawableRes secondaryIconRes: Int = primaryIconRes,
    size: Dp,
    viewModel: NextViewModel,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val buttonState by viewModel.buttonState.collectAsState()
    val buttonVisibilityState by viewModel.buttonVisibilityState.collectAsState()

    // Exhaustive over the sealed ButtonState, so a new state fails to compile until it is handled
    // here and in the icon choice below.
    val isDisabled = when (buttonState) {
        TrackSwitch,
        Rewind -> false

        Disabled -> true
    }

    // Disabled reuses the primary icon, and only the alpha below marks it as off.
    val imageRes = when (buttonState) {
        TrackSwitch,
        Disabled -> primaryIconRes

        Rewind -> secondaryIconRes
    }

    val imagePainter = painterResource(id = imageRes)

    // Visible and Disabled gives 0.5, visible otherwise gives 1, and hidden gives 0 in every
    // state; at 0 the image still takes its size in layout.
    val alpha = if (buttonVisibilityState) if (isDisabled) 0.5f else 1f else 0f

    Image(
        painter = imagePainter,
        contentDescription = null,
        modifier = modifier
            .size(size)
            .conditional(!isDisabled && buttonVisibilityState) {
                // indication = null draws no press ripple or highlight.
                clickable(interactionSource = interactionSource, indication = null) {
                    viewModel.onClick()
                }
            },
        alpha = alpha,
    )
}
