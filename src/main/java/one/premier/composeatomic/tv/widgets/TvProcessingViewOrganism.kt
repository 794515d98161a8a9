/*
 * Shows a centered TV error screen: when an error is present, a heading with the handler's
 * message, followed by one large button for each action the handler maps from the error. Pressing
 * a button passes that button's action to callback.
 */
package one.premier.composeatomic.tv.widgets

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import one.premier.composeatomic.tv.buttons.ButtonBig
import one.premier.composeatomic.tv.uilib2.typography.H3

@SuppressLint("ModifierParameter")
@Composable
fun TvProcessingViewOrganism(
	error: Throwable?,
	handler: IErrorHandler,
	modifier: Modifier = Modifier.fillMaxSize(),
	requester: FocusRequester = remember { FocusRequester() },
	buttonWidth: Dp = 210.dp,
	spacerHeight: Dp = 16.dp,
	horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
	callback: (ErrorAction) -> Unit,
) {
	// The action list is computed before layout. mapError is also called when error is null, so
	// buttons can appear without a heading.
	val list = handler.mapError(error)
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = horizontalAlignment,
	) {
		if (error != null) {
			H3(
				text = handler.handleWithMessage(error, "TvProcessingViewOrganism"),
			)
		}

		// This larger gap appears only when there are buttons, and each button adds its own 8 dp
		// gap. With the defaults, the first button sits 16 + 8 = 24 dp below the heading.
		if (list.isNotEmpty()) {
			Spacer(modifier = Modifier.height(spacerHeight))
		}

		list.forEach { action ->
			Spacer(modifier = Modifier.height(8.dp))
			// The click lambda is remembered per callback and action, so each button keeps the
			// same onClick instance across recompositions.
			ButtonBig(
				modifier = Modifier
					.width(buttonWidth)
					.focusRequester(requester),
				text = action.text,
				onClick = remember(callback, action) { { callback(action) } },
			)
		}
	}
}
