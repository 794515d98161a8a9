/*
 * Two overloads draw a full-screen processing state: one shows only a centred progress spinner,
 * the other shows an error message and one button per action that the handler derives from the
 * error. The error overload asks the handler twice, once for actions and once for text, and
 * returns the tapped action through onClick.
 */
package one.premier.handheld.presentationlayer.compose.organisms

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import one.premier.composeatomic.mobile.widgets.PremierButtonCompose
import one.premier.composeatomic.theme.PremierTheme

@Composable
@SuppressLint("ModifierParameter")
internal fun ProcessingViewOrganism(
    modifier: Modifier = Modifier
        .fillMaxSize(),
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = PremierTheme.colors.colorControlPrimary
        )
    }
}

@Composable
@SuppressLint("ModifierParameter")
internal fun ProcessingViewOrganism(
    throwable: Throwable?,
    handler: IErrorHandler,
    modifier: Modifier = Modifier
        .fillMaxSize(),
    buttonWidth: Dp = 210.dp,
    onClick: (ErrorAction) -> Unit,
) {
    // The nullable throwable goes to the handler as is, and the list it returns alone decides
    // which buttons appear, whether or not a message is shown.
    val actions = handler.mapError(throwable)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The message appears only for a non-null throwable; the string argument is this
        // composable's tag for the handler.
        throwable?.let {
            Text(
                text = handler.handleWithMessage(throwable, "ProcessingViewOrganism"),
                color = PremierTheme.colors.colorText,
                textAlign = TextAlign.Center,
                style = PremierTheme.typography.textProcessingView
            )
        }

        // The gap above the first button is this 16dp plus its own 8dp spacer, 24dp in total; each
        // later button sits 8dp below the one before.
        if (actions.isNotEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
        }

        actions.forEach { value ->
            Spacer(modifier = Modifier.height(8.dp))
            // Each button has the same buttonWidth and reports its own action.
            PremierButtonCompose(
                text = value.text,
                modifier = Modifier.width(buttonWidth),
                onClick = { onClick(value) }
            )
        }
    }

}
