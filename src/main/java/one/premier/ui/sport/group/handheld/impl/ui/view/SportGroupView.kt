/*
 * Renders the sport group screen from a SportGroupViewState. It shows a loading view while page
 * info is pending, the success layout with header and showcases once loaded, or an error screen on
 * failure. The top bar is drawn over whichever of these is shown. User actions go up through the
 * two callback holders rather than being handled here, and resume events are forwarded to the
 * owner.
 */
package one.premier.ui.sport.group.handheld.impl.ui.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import one.premier.composeatomic.mobile.widgets.error.Error
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.ui.top.bar.handheld.TopBarScreenHandheldUiFeature
import one.premier.ui_core.localcomposition.rememberScreenConfiguration

@Composable
internal fun SportGroupView(
    showcasesController: ShowcasesController,
    viewState: SportGroupViewState,
    sportGroupViewCallbacks: SportGroupViewCallbacks,
    sportGroupSuccessViewCallbacks: SportGroupSuccessViewCallbacks,
    processingViewErrorHandler: IErrorHandler,
    topBarScreenHandheldUiFeature: TopBarScreenHandheldUiFeature,
) {
    val configuration = rememberScreenConfiguration()
    // Fires on every ON_RESUME of the current lifecycle owner, including returns from the
    // background, not only on first composition.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME, onEvent = { sportGroupViewCallbacks.onResume() })
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        when (val pageInfoState = viewState.pageInfoState) {
            is Pending -> {
                ProcessingViewCompose()
            }

            is Success -> {
                SportGroupSuccessView(
                    isTablet = configuration.isTablet,
                    showcasesController = showcasesController,
                    viewState = pageInfoState.result,
                    callbacks = sportGroupSuccessViewCallbacks,
                )
            }

            is Fail -> {
                // A Fail whose error is null shows no error screen, so only the top bar is
                // visible.
                pageInfoState.error?.let { error ->
                    Error(
                        error = error,
                        isTablet = configuration.isTablet,
                        errorHandler = processingViewErrorHandler,
                        onGoToMainClick = sportGroupViewCallbacks.onGoToMainClick,
                        onSupportClick = sportGroupViewCallbacks.onSupportClick,
                        onErrorActionClick = sportGroupViewCallbacks.onErrorActionClick,
                    )
                }
            }
        }

        // This is declared after the state content, so inside the Box it is drawn on top of that
        // content, in the top-start corner.
        topBarScreenHandheldUiFeature.Content(
            isTablet = configuration.isTablet,
            onBackClick = sportGroupViewCallbacks.onBackClick,
        )
    }
}
