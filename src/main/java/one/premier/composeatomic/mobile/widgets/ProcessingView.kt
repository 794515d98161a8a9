/*
 * Draws loading, error and message states, plus a button that can turn into a spinner. The error
 * overload asks the IErrorHandler twice: once for the text to show and once, via mapError, for the
 * actions that become buttons. A button click hands its ErrorAction back through the caller's
 * callback. PremierButtonCompose gets its default colors from processingViewButtonColors, which
 * passes theme colors to Material ButtonDefaults.
 */
package one.premier.composeatomic.mobile.widgets

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.helpers.PremierButtonState
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumButton
import one.premier.composeatomic.theme.PremierTheme

/**
 * The lint check is suppressed because the default modifier is fillMaxSize rather than the empty
 * Modifier, so by default the spinner is centered in all the space it is given.
 */
@SuppressLint("ModifierParameter")
@Composable
fun ProcessingViewCompose(
    modifier: Modifier = Modifier.fillMaxSize(),
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = PremierTheme.colors.colorIconPrimary)
    }
}

@SuppressLint("ModifierParameter")
@Composable
fun ProcessingViewCompose(
    error: Throwable,
    handler: IErrorHandler,
    modifier: Modifier = Modifier.fillMaxSize(),
    callback: (ErrorAction) -> Unit,
) {
    // Each element of this collection becomes one button below the text; if it is empty, only the
    // text is shown.
    val errors = handler.mapError(error)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The text comes from handleWithMessage, which is given the error and the fixed string
        // "ProcessingViewCompose".
        Text(
            text = handler.handleWithMessage(error, "ProcessingViewCompose"),
            color = PremierTheme.colors.colorText,
            style = PremierTheme.typography.textProcessingView,
            textAlign = TextAlign.Center
        )
        // The 16dp gap is added only when a button follows, so a text-only screen gets no trailing
        // space. With two actions, the first button sits 16+8=24dp below the text and the second
        // 8dp below the first.
        if (errors.isNotEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
        }
        errors.forEach { errorAction ->
            Spacer(modifier = Modifier.height(8.dp))
            // Every action button is 210dp wide and always active. Its click passes that button's
            // own errorAction to the callback.
            AtomPrimaryMediumButton(
                content = ButtonContentState.MessageValue(message = errorAction.text),
                state = ButtonState.Active,
                modifier = Modifier.width(210.dp),
                onClick = { callback(errorAction) }
            )
        }
    }
}

/**
 * The alignment parameter places the text inside the Box. An align of null leaves the Text at its
 * default alignment within its own bounds.
 */
@SuppressLint("ModifierParameter")
@Composable
fun ProcessingViewCompose(
    message: String,
    alignment: Alignment = Alignment.Center,
    modifier: Modifier = Modifier.fillMaxSize(),
    color: Color = PremierTheme.colors.colorTextContrast,
    align: TextAlign? = null,
) {
    Box(
        modifier = modifier,
        contentAlignment = alignment
    ) {
        Text(
            text = message,
            color = color,
            style = PremierTheme.typography.textProcessingView,
            textAlign = align
        )
    }
}

@Composable
fun PremierButtonCompose(
    text: String,
    modifier: Modifier = Modifier,
    state: PremierButtonState = PremierButtonState.Enabled,
    minButtonHeight: Dp? = null,
    minButtonWidth: Dp? = null,
    paddingTop: Dp = 0.dp,
    paddingBottom: Dp = 0.dp,
    colors: ButtonColors = processingViewButtonColors(),
    shape: RoundedCornerShape = PremierTheme.shapes.processingViewButtonShape,
    textStyle: TextStyle = PremierTheme.typography.textBtnMediumStyle,
    pendingBackgroundColor: Color = PremierTheme.colors.colorBg,
    pendingIndidatorColor: Color = PremierTheme.colors.colorControlPrimary,
    onClick: () -> Unit,
) {
    // Disabled and Enabled share one Material Button, while Pending swaps it for a spinner.
    when (state) {
        PremierButtonState.Disabled,
        PremierButtonState.Enabled -> {
            // A null minimum becomes Dp.Unspecified, so defaultMinSize sets no minimum in that
            // direction. enabled is true only for Enabled, so Disabled draws with the disabled
            // colors and ignores clicks.
            Button(
                onClick = onClick,
                modifier = modifier.defaultMinSize(minWidth = minButtonWidth ?: Dp.Unspecified, minHeight = minButtonHeight ?: Dp.Unspecified),
                enabled = state == PremierButtonState.Enabled,
                shape = shape,
                colors = colors
            ) {
                Text(text = text, style = textStyle)
            }
        }
        PremierButtonState.Pending -> {
            // paddingTop and paddingBottom apply only in this branch, while the minimum sizes,
            // shape, colors and text apply only to the Button. The background is set before the
            // padding, so the padded area is filled too.
            Box(
                modifier = modifier.background(pendingBackgroundColor).padding(top = paddingTop, bottom = paddingBottom),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = pendingIndidatorColor)
            }
        }
    }
}

/**
 * Every parameter defaults to a theme color except the disabled content color, which is fixed to
 * white.
 */
@Composable
fun processingViewButtonColors(
    backgroundColor: Color = PremierTheme.colors.colorControlPrimary,
    contentColor: Color = PremierTheme.colors.colorTextContrast,
    disabledBackgroundColor: Color = PremierTheme.colors.colorControlDisabled,
    disabledContentColor: Color = Color.White
): ButtonColors {
    return ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor
    )
}
