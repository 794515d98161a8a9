/*
 * Full-screen TV state view that shows a centered spinner while work is pending. When an error is
 * given, it instead shows an alert icon, a message and a column of buttons built from an error
 * handler. The outer composable only picks the branch. ShowError asks the handler for the message
 * text and the list of actions, and ties the caller's FocusRequester to the first button so remote
 * navigation starts there. Button clicks report the chosen ErrorAction back through a callback.
 */
package one.premier.composeatomic.tv.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.base.errors.models.TvPlayerError
import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.modifiers.conditional
import one.premier.ui.core.widgets.rememberFocusRequester
import one.premier.composeatomic.theme.PremierTheme
import one.premier.composeatomic.tv.R
import one.premier.composeatomic.tv.buttons.ButtonBig
import one.premier.composeatomic.tv.uilib2.typography.H1

@Composable
fun TvProcessingLargeView(
    error: Throwable? = null,
    errorHandler: IErrorHandler? = null,
    modifier: Modifier = Modifier,
    requester: FocusRequester = rememberFocusRequester(),
    onFocusChanged: (FocusProperties) -> Unit = {},
    onErrorButtonsClick: (ErrorAction) -> Unit = {},
) {
    // The box fills its bounds and is itself a focus target, with the caller's lambda configuring
    // its focus properties.
    Box(
        modifier = modifier
            .fillMaxSize()
            .focusProperties(onFocusChanged)
            .focusTarget(),
        contentAlignment = Alignment.Center
    ) {
        // A non-null error switches to the error layout, and null shows the spinner.
        if (error != null) {
            ShowError(
                requester = requester,
                throwable = error,
                errorHandler = errorHandler,
                onErrorButtonsClick = onErrorButtonsClick,
            )
        } else {
            ShowPending()
        }
    }
}

/**
 * Preview at 1280x720 dp with a stub handler that returns one message and one retry action, so
 * exactly one button is drawn.
 */
@Preview(
    device = "spec:width=1280dp,height=720dp",
)
@Composable
fun TvProcessingLargeViewPreview() {
    val context = LocalContext.current
    TvProcessingLargeView(
        error = TvPlayerError.Unknown,
        errorHandler = object : IErrorHandler {
            override fun handleWithMessage(error: Throwable?, source: String): String =
                context.getString(R.string.error_network_connection)

            override fun mapError(error: Throwable?): List<ErrorAction> =
                listOf(ErrorAction(context.getString(R.string.action_retry_attempt)))

        }
    )
}

@Composable
private fun ShowError(
    requester: FocusRequester,
    throwable: Throwable,
    errorHandler: IErrorHandler?,
    onErrorButtonsClick: (ErrorAction) -> Unit,
) {
    // Both values are recomputed whenever the throwable or the handler changes.
    // A different throwable passed later refreshes the message and buttons.
    val actions = remember(throwable, errorHandler) { errorHandler?.mapError(throwable) }
    // With no handler the message falls back to an empty string, so the heading is still composed
    // but shows no text.
    val message: String = remember(throwable, errorHandler) { errorHandler?.handleWithMessage(throwable, "TvProcessingLargeView") ?: "" }
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Keyed on Unit, this runs once when the error layout enters composition and does not run
        // again when the actions change. Focus is only requested when at least one action exists,
        // because the requester is attached only to the first button.
        LaunchedMainEffect(Unit) {
            if (!actions.isNullOrEmpty()) {
                requester.requestFocus()
            }
        }
        AtomImage(
            modifier = Modifier.size(48.dp),
            model = gpm.tnt_premier.uikit.R.drawable.ic_alert_new,
        )
        AtomSpace(height = 20.dp)
        H1(message)
        AtomSpace(height = 22.dp)
        // Each button is preceded by 8 dp of space, and a null or empty action list draws no
        // buttons.
        actions?.forEachIndexed { index, action ->
            AtomSpace(height = 8.dp)
            ButtonBig(
                modifier = Modifier
                    .width(244.dp)
                    .conditional(index == 0) {
                        // Only the button at index 0 gets the requester, so initial focus lands on
                        // the first action. The click lambda below is remembered per callback and
                        // action, which keeps the same instance across recompositions.
                        focusRequester(requester)
                    },
                text = action.text,
                onClick = remember(onErrorButtonsClick, action) {
                    { onErrorButtonsClick(action) }
                }
            )
        }
    }
}

@Composable
private fun ShowPending() {
    // Indeterminate spinner tinted with the theme's primary icon color.
    CircularProgressIndicator(
        color = PremierTheme.colors.colorIconPrimary
    )
}
