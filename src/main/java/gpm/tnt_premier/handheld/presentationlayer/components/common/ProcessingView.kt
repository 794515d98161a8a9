/*
 * Compose helpers for waiting and error states that read colours, shapes and typography from
 * PremierTheme and hold no state of their own. The button composable shows either a Material
 * button or, while pending, a spinner in its place. processingViewButtonColors supplies its
 * default colours. The full-area variants show a spinner, a plain message, or an error view. The
 * error view asks an ErrorHandler for a message and a list of actions, draws one button per
 * action, and passes the tapped action back through its callback.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.common

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.helpers.PremierButtonState
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumButton
import one.premier.composeatomic.theme.PremierTheme

/**
 * In the Pending state the button is replaced by a spinner in a Box that carries the modifier,
 * background and paddings, so topPadding and bottomPadding only apply while pending.
 */
@Composable
fun PremierButtonCompose(
    text: String,
    modifier: Modifier = Modifier,
    state: PremierButtonState = PremierButtonState.Enabled,
    maxHeight: Dp? = null,
    minWidth: Dp? = null,
    topPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp,
    colors: ButtonColors = processingViewButtonColors(),
    shape: RoundedCornerShape = PremierTheme.shapes.processingViewButtonShape,
    textStyle: TextStyle = PremierTheme.typography.textBtnMediumStyle,
    progressBarContainerColor: Color = PremierTheme.colors.colorBg,
    progressBarColor: Color = PremierTheme.colors.colorControlPrimary,
    onClick: () -> Unit,
) {
    when (state) {
        PremierButtonState.Pending -> Box(
            modifier = modifier
                .background(progressBarContainerColor)
                .padding(top = topPadding, bottom = bottomPadding),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = progressBarColor)
        }

        PremierButtonState.Enabled, PremierButtonState.Disabled -> {
            // Only Enabled gives a clickable button; Disabled keeps it visible but inert, using
            // the disabled colours.
            val enabled = when (state) {
                PremierButtonState.Enabled -> true
                else -> false
            }
            // remember(onClick) keeps one click lambda across recompositions until onClick
            // changes. A null minWidth or maxHeight becomes Dp.Unspecified, so defaultMinSize sets
            // no bound on that axis.
            Button(
                onClick = remember(onClick) { { onClick() } }, modifier = modifier.defaultMinSize(
                    minWidth = minWidth ?: Dp.Unspecified,
                    minHeight = maxHeight ?: Dp.Unspecified
                ), enabled = enabled, shape = shape, colors = colors
            ) {
                // The label colour is set explicitly here, so the contentColor in colors does not
                // change the text colour.
                Text(
                    text = text, color = PremierTheme.colors.colorTextContrast, style = textStyle
                )
            }
        }
    }
}


/**
 * The lint check is suppressed because the modifier defaults to fillMaxSize rather than the empty
 * Modifier, so by default the spinner centres in all available space.
 */
@SuppressLint("ModifierParameter")
@Composable
fun ProcessingViewCompose(modifier: Modifier = Modifier.fillMaxSize()) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            color = PremierTheme.colors.colorIconPrimary
        )
    }
}

@SuppressLint("ModifierParameter")
@Composable
fun ProcessingViewCompose(
    message: String,
    alignment: Alignment = Alignment.Center,
    modifier: Modifier = Modifier.fillMaxSize(),
    color: Color = PremierTheme.colors.colorTextContrast,
    align: TextAlign? = null,
) {
    // alignment places the text block inside the box, while align only arranges lines within the
    // text; a null align keeps Text's default.
    Box(modifier = modifier, contentAlignment = alignment) {
        Text(
            color = color,
            textAlign = align,
            text = message,
            style = PremierTheme.typography.textProcessingView
        )
    }
}

@SuppressLint("ModifierParameter")
@Composable
fun ProcessingViewCompose(
    error: Throwable,
    handler: ErrorHandler,
    modifier: Modifier = Modifier.fillMaxSize(),
    buttonWidth: Dp = 210.dp,
    callback: (ErrorHandler.Action) -> Unit,
) {
    // The buttons below follow the order of the list mapError returns; an empty list gives a
    // message with no buttons.
    val actions = handler.mapError(error)
    val density = LocalDensity.current
    // The handler's width in pixels, if any, is converted with the current density, e.g. 420 px at
    // density 2.0 gives 210 dp. When it is null, buttonWidth is used.
    val dpWidth = handler.buttonWidthPx?.let { with(density) { it.toDp() } }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The message text comes from the handler, which gets the error and this composable's name
        // as a tag.
        val message = handler.handleWithMessage(
            error, "ProcessingViewCompose"
        )
        val typography = PremierTheme.typography
        Text(
            style = typography.textProcessingView,
            color = PremierTheme.colors.colorText,
            text = message,
            textAlign = TextAlign.Center
        )
        // The 16 dp gap is added only when there are actions. Each button then adds 8 dp above
        // itself, so the first button sits 24 dp below the message.
        if (actions.isNotEmpty()) Spacer(modifier = Modifier.height(16.dp))
        actions.forEach {
            Spacer(modifier = Modifier.height(8.dp))
            // Keying remember on both callback and the action gives each button its own stable
            // lambda that reports exactly that action.
            AtomPrimaryMediumButton(
                ButtonContentState.MessageValue(it.text),
                ButtonState.Active,
                modifier = Modifier.width(dpWidth ?: buttonWidth),
                onClick = remember(callback, it) { { callback(it) } }
            )
        }

    }
}

/**
 * Maps theme colours into Material ButtonDefaults; any slot can be overridden, and the disabled
 * content colour defaults to white.
 */
@Composable
fun processingViewButtonColors(
    backgroundColor: Color = PremierTheme.colors.colorControlPrimary,
    contentColor: Color = PremierTheme.colors.colorTextContrast,
    disabledBackgroundColor: Color = PremierTheme.colors.colorControlDisabled,
    disabledContentColor: Color = Color.White
): ButtonColors = ButtonDefaults.buttonColors(
    backgroundColor = backgroundColor,
    contentColor = contentColor,
    disabledBackgroundColor = disabledBackgroundColor,
    disabledContentColor = disabledContentColor
)
