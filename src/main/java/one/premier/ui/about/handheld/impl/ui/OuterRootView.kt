package one.premier.ui.about.handheld.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import one.premier.shared.scope.koinUniqueViewModel
import one.premier.ui.about.handheld.impl.ui.view.AboutView
import one.premier.ui.about.handheld.impl.ui.view.AboutViewCallbacks
import one.premier.ui.about.handheld.impl.ui.viewmodel.AboutViewModel

/**
 * The about screen inside the feature scope that RootView provides: its view model, the page view
 * event once per view model, and the view.
 */
@Composable
internal fun OuterRootView(
    onBackPressed: () -> Unit,
) {
    val viewModel = koinUniqueViewModel<AboutViewModel>()
    val viewState by viewModel.viewState.collectAsState()
    LaunchedEffect(viewModel) {
        viewModel.onShown()
    }
    AboutView(
        viewState = viewState,
        viewEffects = viewModel.viewEffects,
        callbacks = AboutViewCallbacks(
            onClickCopy = viewModel::onClickCopy,
            onBackPressed = onBackPressed,
        ),
    )
}
