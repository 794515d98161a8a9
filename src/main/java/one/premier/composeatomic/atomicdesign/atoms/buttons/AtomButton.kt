/*
 * Renders a Material button whose colors, height, corner radius and padding all come from a
 * ButtonStyleAttr. For the TV style variant it tracks focus in remembered state through an
 * onFocusChanged modifier. Each focus change recomposes the button, which then picks the focused
 * (colors) or unfocused color set for the background, the text and the image. Whether the button
 * is enabled depends on both the content state and the button state. The resolved colors are
 * passed to ButtonContent, which lays out the inner content.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp

@Composable
fun AtomButton(
    buttonContentState: ButtonContentState,
    style: ButtonStyleAttr,
    state: ButtonState?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // isTV is computed once for this composition slot and is not re-evaluated when style changes
    // later.
    val isTV = remember { style is ButtonColorStyleAttrTv }
    // Focus state starts as true for non-TV styles, so they always use the focused colors. TV
    // buttons start unfocused until onFocusChanged reports focus.
    val focusListener = remember {
        mutableStateOf(!isTV)
    }

    // The disabled background is set to the normal background, so a disabled button keeps its
    // color. The dimming comes only from the alpha below.
    val colors = if (style is ButtonColorStyleAttrTv) {
        if (focusListener.value) {
            ButtonDefaults.buttonColors(
                backgroundColor = style.colors.background,
                disabledBackgroundColor = style.colors.background,
            )
        } else {
            ButtonDefaults.buttonColors(
                backgroundColor = style.unfocusedColors.background,
                disabledBackgroundColor = style.unfocusedColors.background,
            )
        }
    } else {
        ButtonDefaults.buttonColors(
            backgroundColor = style.colors.background,
            disabledBackgroundColor = style.colors.background,
        )
    }

    val contentColor = if (style is ButtonColorStyleAttrTv) {
        if (focusListener.value) {
            style.colors.contentColor
        } else {
            style.unfocusedColors.contentColor
        }
    } else {
        style.colors.contentColor
    }

    val imageColor = if (style is ButtonColorStyleAttrTv) {
        if (focusListener.value) {
            style.colors.imageColor
        } else {
            style.unfocusedColors.imageColor
        }
    } else {
        style.colors.imageColor
    }

    // Only TV buttons get a focus listener. Writing focusListener triggers the recomposition that
    // swaps the color sets.
    val modifierAfterColor =
        if (isTV) {
            modifier.onFocusChanged { state ->
                focusListener.value = state.isFocused
            }
        } else {
            modifier
        }

    // A null or non-Active state gives alpha 0.5 and disables the button. An Active button with
    // Pending content stays at full alpha but cannot be clicked.
    Button(
        onClick = onClick,
        modifier = modifierAfterColor
            .height(style.sizes.height)
            .alpha(if (state is ButtonState.Active) 1f else 0.5f)
            .focusable(enabled = true),
        shape = RoundedCornerShape(style.sizes.radius),
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp),
        colors = colors,
        enabled = buttonContentState !is ButtonContentState.Pending && state is ButtonState.Active,
        contentPadding = style.sizes.padding,
    ) {
        ButtonContent(
            style = style,
            contentState = buttonContentState,
            imageColor = imageColor,
            textColor = contentColor,
        )
    }
}
