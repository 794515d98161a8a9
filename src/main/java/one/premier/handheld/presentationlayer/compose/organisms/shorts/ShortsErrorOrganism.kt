/*
 * Shows an error state for shorts on an overlay-colored surface: errorHandler supplies the actions
 * for the error and a message, and both go with the error, size and callback to
 * ShortsErrorContent.
 */
package one.premier.handheld.presentationlayer.compose.organisms.shorts

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

const val TAG = "ShortsErrorOrganism"

@Composable
fun ShortsErrorOrganism(
    modifier: Modifier = Modifier,
    e: Throwable? = null,
    contentSize: Dp = 210.dp,
    errorHandler: IErrorHandler,
    errorCallback: (ErrorAction) -> Unit,
) {
    val actions = errorHandler.mapError(e)
    // Keyed on e, so the message is built once per error rather than on every recomposition,
    // unlike mapError on the line above.
    val message = remember(e) { errorHandler.handleWithMessage(e, TAG) }
    Surface(
        modifier = modifier,
        color = colorResource(id = R.color.color_overlay),
    ) {
        ShortsErrorContent(e, message, actions, contentSize, errorCallback)
    }
}
