/*
 * Connects a password-entry view model to the password screen composable. Effects from the view
 * model become alert notices, a saveable expiry-dialog flag or an email to support, and any other
 * effect goes to the caller's showEffect. View model states are mapped into a UI state for the
 * screen, and the screen's input callbacks are sent back as actions. One notice channel is shared
 * by every message source and the screen.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.password.enter.PasswordEnter
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.sendEmail
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
internal fun PasswordEnterController(
    viewModel: RuntimeViewModel<PasswordEnter.State, PasswordEnter.Action, PasswordEnter.Effect>,
    config: Config,
    showRecovery: Boolean,
    processType: ProcessType,
    account: Account?,
    processId: String,
    expireAt: OffsetDateTime,
    resourceMapper: ResourceMapper,
    onBack: () -> Unit,
    showEffect: (PasswordEnter.Effect) -> Unit
) {
    val context = LocalContext.current
    // With the default capacity this channel holds nothing, so each send suspends until the notice
    // is received. remember keeps one instance across recompositions so all senders and the screen
    // share it.
    val notice = remember { Channel<Notice>() }

    // rememberSaveable lets the dialog flag survive activity recreation, so an expiry dialog that
    // is already open is shown again.
    val expireState = rememberSaveable {
        mutableStateOf(false)
    }

    // The keys rebuild the handler when any captured value changes; without them it would keep
    // using an old context or config.
    viewModel.effects.observe(handler = remember(
        showEffect, notice, resourceMapper, expireState, context, config
    ) {
        { effect ->
            when (effect) {
                is PasswordEnter.Effect.ShowFailure -> {
                    notice.send(
                        Notice.alert(resourceMapper.map(effect.failure))
                    )
                }
                is PasswordEnter.Effect.ShowExpireDialog -> expireState.value = true
                is PasswordEnter.Effect.SendEmail ->
                    context.sendEmail(
                        supportEmail = config.supportEmail,
                        notice = notice
                    )
                else -> showEffect(effect)
            }
        }
    })

    // Every exception, whatever its type, becomes the same generic alert.
    viewModel.exceptions.observe(
        handler = remember(
            notice,
            context
        ) {
            {
                notice.send(
                    Notice.alert(context.getString(R.string.auth_default_error))
                )
            }
        }
    )

    // Until the first state is mapped, the screen sees loading content.
    val uiState by viewModel.states.observeAsUiState(
        initialValue = PasswordEnterUiState.Content(
            isLoading = true,
        ),
        mapper = { mapToUiState(it) }
    )

    val remoteConfig: RemoteConfig = config.remoteConfig
    val productType = config.productType
    val showServices = config.showServices

    val onRecover = remember(viewModel) {
        { viewModel.handleAction(PasswordEnter.Action.PasswordRecovery) }
    }
    val onPasswordChanged: (String) -> Unit = remember(viewModel) {
        { password ->
            viewModel.handleAction(
                PasswordEnter.Action.PasswordChanged(password)
            )
        }
    }

    // The keys cover every captured process value, so a new expireAt or processId yields a lambda
    // that sends the current values and not ones captured earlier.
    val onCheckExpiration = remember(
        viewModel,
        processType,
        processId,
        expireAt
    ) {
        { password: String ->
            viewModel.handleAction(
                PasswordEnter.Action.CheckExpiration(
                    password,
                    processType,
                    processId,
                    expireAt
                )
            )
        }
    }
    PasswordEnterScreen(
        uiState = uiState,
        notice = notice,
        remoteConfig = remoteConfig,
        showRecovery = showRecovery,
        processType = processType,
        productType = productType,
        account = account,
        showServices = showServices,
        resourceMapper = resourceMapper,
        onBack = onBack,
        onRecover = onRecover,
        onPasswordChanged = onPasswordChanged,
        onCheckExpiration = onCheckExpiration,
    )

    // The dialog is composed only while the flag is set; onDismiss clears it and hides the dialog.
    if (expireState.value) {
        val onRestart = remember(viewModel) {
            { viewModel.handleAction(PasswordEnter.Action.RestartProcess) }
        }
        val onDismiss = remember(expireState) {
            { expireState.value = false }
        }
        ExpireDialog(
            resourceMapper = resourceMapper,
            process = processType,
            onExpire = onRestart,
            onDismiss = onDismiss
        )
    }

    // A constant key runs this once each time the controller enters composition, not on
    // recompositions.
    LaunchedEffect(null) {
        viewModel.handleAction(
            PasswordEnter.Action.SendAnalyticsForScreen(processType)
        )
    }
}
