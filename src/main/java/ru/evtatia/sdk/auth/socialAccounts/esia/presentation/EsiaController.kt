/*
 * Connects the Esia view model to EsiaScreen. Effects are routed to back navigation, to opening
 * the ESIA flow, or to the caller. Any exception becomes a generic alert, and states are mapped to
 * UI state. One remembered notice channel is shared by the effect handler, the exception handler
 * and the screen. Each handler is remembered with its captured values as keys, so it is rebuilt
 * only when one of those values changes.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.socialAccounts.esia.Esia
import ru.evtatia.sdk.auth.utils.findActivity
import ru.evtatia.sdk.auth.utils.openEsia
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
internal fun EsiaController(
    viewModel: RuntimeViewModel<Esia.State, Esia.Action, Esia.Effect>,
    showEffect: (Esia.Effect) -> Unit,
    onBack: () -> Unit,
) {

    val context = LocalContext.current
    // A default Channel has no buffer, so each send suspends until the screen receives the notice.
    val noticeChannel = remember { Channel<Notice>() }
    val activity = context.findActivity()
    // This is null when the context does not resolve to an activity; an Open effect then falls
    // through to Cancel.
    val intent = activity?.intent

    viewModel.effects.observe(
        remember<suspend (Esia.Effect) -> Unit>(onBack, intent, context, noticeChannel, viewModel, showEffect) {
            { effect: Esia.Effect ->
                when (effect) {
                    is Esia.Effect.Finish -> onBack()
                    is Esia.Effect.Open -> {
                        // The OAuth parameters come from the hosting activity's launch intent,
                        // under this fixed extra key.
                        val oauthParams = intent?.getParcelableExtra<EsiaOauthCodeParameters>(
                            "ru.evtatia.sdk.auth.esiaOauthCodeParameters"
                        )
                        if (oauthParams != null) {
                            openEsia(context, oauthParams, noticeChannel)
                        } else {
                            // Without parameters the ESIA page cannot be opened, so the view model
                            // is told to cancel instead.
                            viewModel.handleAction(Esia.Action.Cancel)
                        }
                    }
                    else -> {
                        showEffect(effect)
                    }
                }
            }
        })

    // The exception's details are discarded; the user only sees the default error string.
    viewModel.exceptions.observe(
        remember<suspend (Throwable) -> Unit>(noticeChannel, context) {
            { _: Throwable -> noticeChannel.send(Notice.alert(context.getString(R.string.auth_default_error))) }
        }
    )

    // EsiaUiState.Empty is shown until the first view-model state has been mapped.
    val state = viewModel.states.observeAsUiState(EsiaUiState.Empty) {
        mapToUiState(
            it
        )
    }

    // The last argument lets the screen send Action.Open to the view model.
    EsiaScreen(
        state.value,
        noticeChannel,
        onBack,
        { viewModel.handleAction(Esia.Action.Open) }
    )
}
