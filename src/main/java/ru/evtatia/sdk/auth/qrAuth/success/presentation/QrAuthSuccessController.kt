/*
 * Composable that links the success view model to its screen: effects are passed to the caller's
 * showEffect, and each reported exception becomes a generic alert notice sent through a channel
 * that the screen receives.
 */
package ru.evtatia.sdk.auth.qrAuth.success.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.qrAuth.success.QrAuthSuccess
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
fun QrAuthSuccessController(
    viewModel: RuntimeViewModel<QrAuthSuccess.State, QrAuthSuccess.Action, QrAuthSuccess.Effect>,
    config: QrAuthConfig?,
    onBack: () -> Unit,
    showEffect: (QrAuthSuccess.Effect) -> Unit,
) {
    val context = LocalContext.current
    // remember keeps a single channel across recompositions, so observers and the screen share one
    // instance.
    val channel = remember { Channel<Notice>() }

    viewModel.effects.observe { effect ->
        showEffect(effect)
    }

    viewModel.exceptions.observe {
        channel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    QrAuthSuccessScreen(channel, config, onBack)
}
