/*
 * Picks the error screen for a Throwable. A PageError gets the not-found page, and an error marked
 * as a graceful-degradation candidate gets the technical-break screen. Anything else goes to
 * ProcessingViewCompose with the given handler. The when checks in that order, so a PageError
 * never reaches the degradation test.
 */
package one.premier.composeatomic.mobile.widgets.error

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorAction
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import one.premier.base.errors.models.ErrorActionTags
import one.premier.composeatomic.mobile.widgets.ProcessingViewCompose
import one.premier.features.pages.data.PageError

@Composable
fun Error(
    error: Throwable,
    isTablet: Boolean,
    errorHandler: IErrorHandler,
    onGoToMainClick: () -> Unit,
    onSupportClick: () -> Unit,
    onErrorActionClick: (ErrorAction) -> Unit
) {
    when {
        error is PageError -> PageNotFoundPage(
            onGoToMainClick,
            onSupportClick
        ).Create()

        // Shows the technical-break screen, whose retry sends a retry action; isTablet is used only
        // in this branch.
        error.isGracefulDegradationCandidate() -> {
            // stringResource is composable, so the text is read here during composition and
            // captured by the click lambda, which cannot call it.
            val retryText = stringResource(R.string.action_refresh_page)
            TechnicalBreakOrganism(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                expanded = isTablet,
                onActionClick = { onErrorActionClick(ErrorAction(retryText, ErrorActionTags.RETRY)) },
                description = stringResource(R.string.error_upload_data_description)
            )
        }

        else -> {
            // Actions that the processing view reports are passed straight to onErrorActionClick.
            ProcessingViewCompose(error, errorHandler, callback = onErrorActionClick)
        }
    }
}
