/*
 * Hosts the unsubscribe dialog's content. It obtains the view model from Koin and collects its
 * view state with lifecycle awareness, so updates stop while the lifecycle is not started. The
 * button and close events go straight to the view model.
 */
package one.premier.ui.unsubscribe.impl.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import one.premier.ui.unsubscribe.impl.ui.view.UnsubscribeDialogView
import one.premier.ui.unsubscribe.impl.ui.view.UnsubscribeDialogViewState
import one.premier.ui.unsubscribe.impl.ui.view.UnsubscribeViewCallbacks
import one.premier.ui.unsubscribe.impl.ui.viewmodel.UnsubscribeDialogViewModel

import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun RootView() {
    val viewModel: UnsubscribeDialogViewModel = koinViewModel()
    val viewState: UnsubscribeDialogViewState by viewModel.viewStateFlow.collectAsStateWithLifecycle()
    UnsubscribeDialogView(
        viewState = viewState,
        callbacks = UnsubscribeViewCallbacks(
            onButtonClick = viewModel::onButtonClick,
            onCloseClick = viewModel::onCloseClick
        ),
    )
}
