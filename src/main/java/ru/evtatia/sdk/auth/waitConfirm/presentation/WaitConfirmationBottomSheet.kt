/*
 * Shows the wait-confirmation bottom sheet. It gets a view model from the current store owner,
 * seeded with the estimation time, and turns its streams into UI: states become screen content, a
 * Close effect calls onDismiss, and exceptions become alerts sent to the caller's channel.
 * Composition fails at the check if no LocalViewModelStoreOwner is present.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmation
import ru.evtatia.sdk.auth.waitConfirm.impl.WaitConfirmationViewModelFactory
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WaitConfirmationBottomSheet(
    data: WaitConfirmationBottomSheetData,
    sheetState: SheetState,
    exceptionChannel: Channel<Notice>,
    onDismiss: () -> Unit,
) {
    // The factory lambda is remembered per data value. ViewModelProvider only calls the factory
    // when no "WaitConfirmation" model is already in the store, so a later estimation does not
    // replace an existing model.
    val vmFactory by lazy(
        remember(data) {
            {
                WaitConfirmationViewModelFactory(
                    estimation = data.estimation,
                )
            }
        }
    )
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "CompositionLocal LocalViewModelStoreOwner not present"
    }
    // The cast is unchecked because the generic types are erased at runtime.
    @Suppress("UNCHECKED_CAST")
    val viewModel = ViewModelProvider(viewModelStoreOwner.viewModelStore, vmFactory)
        .get("WaitConfirmation", RuntimeViewModel::class.java)
        as RuntimeViewModel<WaitConfirmation.State, WaitConfirmation.Event, WaitConfirmation.Effect>
    viewModel.effects.observe { effect ->
        when (effect) {
            is WaitConfirmation.Effect.Close -> {
                onDismiss()
            }
        }
    }
    val context = LocalContext.current
    // Every exception maps to the same generic alert, and its details are dropped.
    viewModel.exceptions.observe {
        exceptionChannel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    // Until the first state is emitted, the screen shows the estimation straight from data.
    val initialState = WaitConfirmationUiState.Content(
        data.estimation,
    )
    val state: WaitConfirmationUiState.Content =
        viewModel.states.observeAsUiState(
            initialState,
            remember { { it: WaitConfirmation.State -> it.mapToUiState() } },
        ).value

    WaitConfirmationScreen(
        state,
        sheetState,
        onDismiss,
    )
}
