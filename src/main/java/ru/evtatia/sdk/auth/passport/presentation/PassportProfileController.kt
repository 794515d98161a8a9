/*
 * Drives the passport profile screen in Compose by turning view-model effects into notices, bottom
 * sheets, confirm dialogs and activity launches, and by turning user clicks and activity results
 * back into view-model actions. Effects arrive through observe on viewModel.effects and mostly
 * just fill local state holders. The rest of PassportProfileController reads those holders on each
 * composition to decide which sheet or dialog to show, and each sheet's or dialog's dismiss
 * callback resets its holder. Social-account binding runs from an OpenSocialAccountService effect,
 * through openSocialAccountService and one provider helper, to ZaltaFenActivity, VkIdActivity or
 * EsiaActivity via one of three launchers, whose results become HandleBind actions or
 * CancelBinding. One remembered notice channel is shared by the helpers, the effect handler, the
 * screen and the technical-support sheet.
 */
package ru.evtatia.sdk.auth.passport.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.model.ConnectSocialAccountEnterOAuthCode
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.VkOauthCodeParameters
import ru.evtatia.sdk.auth.api.model.ErrorContactTechnicalSupport
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.passport.PassportProfile
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangeEmailConfirmDialog
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangePasswordConfirmDialog
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangePhoneConfirmDialog
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.OpenSocialAccountDialog
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.UnbindSocialAccountDialog
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangePhoneSuccessBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangePhoneSuccessBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheetData
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity
import ru.evtatia.sdk.auth.socialAccounts.zaltaFen.ZaltaFenActivity
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdActivity
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.getZaltaFenReturnUrl
import ru.evtatia.sdk.auth.utils.noticeError
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

/**
 * Shared fallback of every provider helper below. It posts the generic auth_default_error text
 * through noticeError, so a missing or mistyped OAuth parameter ends as a notice to the user
 * rather than an exception.
 */
private suspend fun showErrorMessage(
    noticeChannel: Channel<Notice>,
    context: Context
) {
    val errorMessage = context.getString(R.string.auth_default_error)
    noticeError(noticeChannel, errorMessage)
}

/**
 * Starts EsiaActivity with the server-supplied parameters through the ESIA launcher. A null
 * parameter, including one nulled by the failed cast in openSocialAccountService, gives the
 * default error notice and no launch.
 */
private suspend fun openEsia(
    context: Context,
    config: Config,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    noticeChannel: Channel<Notice>,
    esiaCodeParameter: EsiaOauthCodeParameters?
) {
    if (esiaCodeParameter != null) {
        val intent = EsiaActivity.createIntent(
            context = context,
            config = config,
            esiaCodeResponse = esiaCodeParameter
        )
        launcher.launch(intent)
    } else {
        showErrorMessage(noticeChannel, context)
    }
}

/**
 * Handles the SBER provider. Its launcher is the controller's zaltaFen launcher, whose result
 * callback looks up the same return URL again from context, and the entry dialog text comes from
 * remoteConfig.openZaltaFenDialogText.
 */
private suspend fun openSbol(
    context: Context,
    config: Config,
    remoteConfig: RemoteConfig,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    noticeChannel: Channel<Notice>,
    sberOauthCodeParameters: SberOauthCodeParameters?
) {
    // This is resolved before the check, so a null URL stops the launch in the same way that
    // missing parameters do.
    val returnUrl = getZaltaFenReturnUrl(context)
    // Both the OAuth parameters and the return URL are required; if either is null the user gets
    // the default error notice and ZaltaFenActivity is never started.
    if (sberOauthCodeParameters != null && returnUrl != null) {
        val intent = ZaltaFenActivity.createIntent(
            context = context,
            config = config,
            oauthCodeParams = sberOauthCodeParameters,
            zaltaFenRedirectUri = returnUrl,
            zaltaFenEntryDialogText = remoteConfig.openZaltaFenDialogText
        )
        launcher.launch(intent)
    } else {
        showErrorMessage(noticeChannel, context)
    }
}

/**
 * This only checks that VK parameters exist. The intent is built from context and config alone, so
 * the parameter values themselves are not passed to VkIdActivity.
 */
private suspend fun openVk(
    context: Context,
    config: Config,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    noticeChannel: Channel<Notice>,
    vkOauthCodeParameters: VkOauthCodeParameters?
) {
    if (vkOauthCodeParameters != null) {
        launcher.launch(VkIdActivity.createIntent(context, config))
    } else {
        showErrorMessage(noticeChannel, context)
    }
}

/**
 * Dispatches the process carried by an OpenSocialAccountService effect according to its provider.
 * Each branch narrows oauthCodeParameters with a safe cast, so parameters of the wrong type for
 * the provider become null and end in that helper's error notice. For example, an SBER process
 * carrying VkOauthCodeParameters shows the default error. Providers other than SBER, VK and ESIA
 * fall to the else branch, which launches nothing and sends no action.
 */
private suspend fun openSocialAccountService(
    context: Context,
    config: Config,
    remoteConfig: RemoteConfig,
    sberAccountLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    noticeChannel: Channel<Notice>,
    vkIdLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    esiaLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    connectSocialAccountEnterOAuthCode: ConnectSocialAccountEnterOAuthCode,
) {
    when (connectSocialAccountEnterOAuthCode.oauthService) {
        OauthServiceProvider.SBER -> {
            val sberOauthCodeParameter = connectSocialAccountEnterOAuthCode.oauthCodeParameters
            openSbol(context, config, remoteConfig, sberAccountLauncher, noticeChannel, sberOauthCodeParameter as? SberOauthCodeParameters)
        }
        OauthServiceProvider.VK -> {
            val vkOauthCodeParameter = connectSocialAccountEnterOAuthCode.oauthCodeParameters
            openVk(context, config, vkIdLauncher, noticeChannel, vkOauthCodeParameter as? VkOauthCodeParameters)
        }
        OauthServiceProvider.ESIA -> {
            val esiaOauthCodeParameter = connectSocialAccountEnterOAuthCode.oauthCodeParameters
            openEsia(context, config, esiaLauncher, noticeChannel, esiaOauthCodeParameter as? EsiaOauthCodeParameters)
        }
        else -> Unit
    }
}

/**
 * Routes a click on a social-account row: a linked account starts the unbind flow, and an unlinked
 * one asks to open the binding dialog. The controller shows either dialog only when a
 * ShowUnbindSocialAccountDialog or ShowSocialAccountDialog effect sets the matching provider
 * holder.
 */
private fun onAccountClick(
    viewModel: RuntimeViewModel<PassportProfile.State, PassportProfile.Action, PassportProfile.Effect>,
    linked: Boolean,
    service: OauthServiceProvider
) {
    if (linked) {
        viewModel.handleAction(PassportProfile.Action.StartUnbindSocialAccount(service))
    } else {
        viewModel.handleAction(PassportProfile.Action.OpenSocialAccountDialog(service))
    }
}

/**
 * Restarts loading with the given access token. It sends InitEmailProcess when the config's
 * process type is EMAIL and plain Init otherwise.
 */
private fun retry(
    viewModel: RuntimeViewModel<PassportProfile.State, PassportProfile.Action, PassportProfile.Effect>,
    isEmailProcess: Boolean,
    accessToken: String,
) {
    if (isEmailProcess) {
        viewModel.handleAction(PassportProfile.Action.InitEmailProcess(accessToken))
    } else {
        viewModel.handleAction(PassportProfile.Action.Init(accessToken))
    }
}

/**
 * Binds one RuntimeViewModel to the profile screen. Effects it does not handle itself go to
 * showEffect, Finish calls onBack, and the retry path requires config.accessToken to be non-null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PassportProfileController(
    viewModel: RuntimeViewModel<PassportProfile.State, PassportProfile.Action, PassportProfile.Effect>,
    config: Config,
    remoteConfig: RemoteConfig,
    resultData: ResultData,
    resourceMapper: ResourceMapper,
    showEffect: (PassportProfile.Effect) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // Remembered so the same channel instance survives recomposition. It is created with default
    // capacity, which in kotlinx.coroutines is a rendezvous channel, so each send suspends until a
    // receiver takes the notice.
    val noticeChannel = remember { Channel<Notice>() }

    // Recomputed on each composition; it only decides which init action retry sends.
    val isEmailProcess = config.processType == Config.ProcessType.EMAIL

    // Handles the result of ZaltaFenActivity. Only RESULT_OK with a non-null data Uri becomes
    // HandleBindZaltaFenResponse; a cancel, any other result code or a missing Uri sends
    // CancelBinding. The return URL is looked up again here and may be null.
    val zaltaFenLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            viewModel.handleAction(
                PassportProfile.Action.HandleBindZaltaFenResponse(data, getZaltaFenReturnUrl(context))
            )
        } else {
            viewModel.handleAction(PassportProfile.Action.CancelBinding)
        }
    }

    // Unlike the other two launchers, this one checks only the result code. Both extras may be
    // null and are passed on unchanged.
    val vkIdLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val silentToken = result.data?.getStringExtra("ru.evtatia.sdk.auth.VkIdSilentToken")
            val uuid = result.data?.getStringExtra("ru.evtatia.sdk.auth.VkIdUuid")
            // The redirect URL comes from a string resource, not from the activity result.
            val redirectUrl = context.getString(R.string.vk_external_oauth_redirect_url)
            viewModel.handleAction(PassportProfile.Action.HandleBindVkIdResponse(silentToken, uuid, redirectUrl))
        } else {
            viewModel.handleAction(PassportProfile.Action.CancelBinding)
        }
    }

    // Follows the same rule as the zaltaFen launcher: RESULT_OK plus a data Uri binds, and
    // anything else sends CancelBinding.
    val esiaLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            viewModel.handleAction(PassportProfile.Action.HandleBindEsiaResponse(data))
        } else {
            viewModel.handleAction(PassportProfile.Action.CancelBinding)
        }
    }

    // Each non-null holder shows its bottom sheet: effects fill them, and the sheet's dismiss path
    // sets them back to null. They use remember, so an open sheet is not restored after activity
    // recreation, unlike the confirm flags below.
    val socialAccountBindingData = remember { mutableStateOf<SocialAccountBindingBottomSheetData?>(null) }
    val changeEmailSuccessData = remember { mutableStateOf<ChangeEmailSuccessBottomSheetData?>(null) }
    val changePhoneSuccessData = remember { mutableStateOf<ChangePhoneSuccessBottomSheetData?>(null) }
    val emailTechnicalSupportData = remember { mutableStateOf<EmailTechnicalSupportBottomSheetData?>(null) }

    // Each sheet has its own state so that each can run its own dismiss before its holder is
    // cleared.
    val socialAccountBindingSheetState = rememberModalBottomSheetState()
    val changeEmailSuccessSheetState = rememberModalBottomSheetState()
    val changePhoneSuccessSheetState = rememberModalBottomSheetState()
    val emailTechnicalSupportSheetState = rememberModalBottomSheetState()

    // rememberSaveable keeps these confirm dialogs open across configuration changes and
    // saved-state restoration.
    val showChangeEmailConfirm = rememberSaveable { mutableStateOf(false) }
    val showChangePasswordConfirm = rememberSaveable { mutableStateOf(false) }
    val showChangePhoneConfirm = rememberSaveable { mutableStateOf(false) }

    // A non-null provider means the matching dialog is showing, and it names the account that
    // dialog acts on.
    val unbindSocialAccountProvider = remember { mutableStateOf<OauthServiceProvider?>(null) }
    val openSocialAccountProvider = remember { mutableStateOf<OauthServiceProvider?>(null) }

    val coroutineScope = rememberCoroutineScope()
    // The handler lambda is suspending, which lets it call noticeChannel.send and the suspend
    // provider helpers directly.
    observe(viewModel.effects) { effect ->
        when (effect) {
            is PassportProfile.Effect.ShowSuccessMessage -> {
                noticeChannel.send(Notice.success(effect.message))
            }

            is PassportProfile.Effect.ShowBindSuccessDialog -> {
                // The title is read from config.remoteConfig rather than the remoteConfig
                // parameter, and it is used for any provider when present. Otherwise the string
                // resource is formatted with the name that resourceMapper gives the effect's
                // provider.
                val title =
                    config.remoteConfig?.zaltaFenBoundSuccessText ?: context.getString(
                        R.string.auth_social_account_binding_success_dialog_title,
                        resourceMapper.mapServiceProviderToStringName(effect.provider)
                    )
                val action = context.getString(R.string.auth_social_account_binding_success_dialog_action)
                socialAccountBindingData.value = SocialAccountBindingBottomSheetData(
                    bindingResultDescription = title,
                    bindingResultButtonText = action,
                )
            }

            is PassportProfile.Effect.ShowBindErrorDialog -> {
                // Errors reuse the success sheet and its data type; only the description text and
                // button text differ.
                val title = resourceMapper.map(effect.failure)
                val action = context.getString(R.string.auth_social_account_binding_error_dialog_action)
                socialAccountBindingData.value = SocialAccountBindingBottomSheetData(
                    bindingResultDescription = title,
                    bindingResultButtonText = action,
                )
            }

            is PassportProfile.Effect.ShowChangeEmailSuccessDialog -> {
                // The effect's marketingAccepted flag is passed to the sheet as
                // newsSubscriptionOn.
                changeEmailSuccessData.value = ChangeEmailSuccessBottomSheetData(
                    email = effect.email,
                    userHadEmail = effect.userHadEmail,
                    newsSubscriptionOn = effect.marketingAccepted,
                )
            }

            is PassportProfile.Effect.ShowChangePhoneSuccessDialog -> {
                changePhoneSuccessData.value = ChangePhoneSuccessBottomSheetData(
                    phone = effect.phone
                )
            }

            is PassportProfile.Effect.ShowFailure -> {
                val failure = effect.failure
                // Only a FeatureFailure whose error is ErrorContactTechnicalSupport gets the
                // support sheet, which also receives noticeChannel. Every other failure, including
                // a FeatureFailure with a different error, becomes an alert notice with the mapped
                // text.
                if (failure is FeatureFailure && failure.error is ErrorContactTechnicalSupport) {
                    emailTechnicalSupportData.value = EmailTechnicalSupportBottomSheetData(
                        message = resourceMapper.map(failure),
                    )
                } else {
                    noticeChannel.send(Notice.alert(resourceMapper.map(failure)))
                }
            }

            is PassportProfile.Effect.ShowChangeEmailConfirmDialog -> {
                showChangeEmailConfirm.value = true
            }

            is PassportProfile.Effect.ShowUnbindSocialAccountDialog -> {
                unbindSocialAccountProvider.value = effect.serviceProvider
            }

            is PassportProfile.Effect.ShowSocialAccountDialog -> {
                openSocialAccountProvider.value = effect.serviceProvider
            }

            is PassportProfile.Effect.ShowChangePasswordConfirmDialog -> {
                showChangePasswordConfirm.value = true
            }

            is PassportProfile.Effect.ShowChangePhoneConfirmDialog -> {
                showChangePhoneConfirm.value = true
            }

            is PassportProfile.Effect.Finish -> onBack()

            is PassportProfile.Effect.OpenSocialAccountService -> {
                // Launchers are passed by role: the zaltaFen launcher serves the SBER branch, and
                // the VK and ESIA launchers serve their own providers.
                openSocialAccountService(
                    context = context,
                    config = config,
                    remoteConfig = remoteConfig,
                    sberAccountLauncher = zaltaFenLauncher,
                    noticeChannel = noticeChannel,
                    vkIdLauncher = vkIdLauncher,
                    connectSocialAccountEnterOAuthCode = effect.process,
                    esiaLauncher = esiaLauncher,
                )
            }

            else -> showEffect(effect)
        }
    }

    // Any exception from the view model is shown only as the generic error alert; its details are
    // never displayed.
    observe(viewModel.exceptions) {
        val errorMessage = context.getString(R.string.auth_default_error)
        noticeChannel.send(Notice.alert(errorMessage))
    }

    // Progress is shown until the first state arrives, and each later state is mapped with
    // resourceMapper and resultData.
    val uiState = viewModel.states.observeAsUiState(PassportProfileUiState.Progress) {
        it.mapToUiState(resourceMapper, resultData)
    }.value

    val socialAccountsAvailableInConfig = config.availableSocialAccounts

    // All clicks except back are forwarded as view-model actions, while back calls onBack
    // directly. In onRetry, requireNotNull throws IllegalArgumentException if config.accessToken
    // is null.
    PassportProfileScreen(
        model = uiState,
        noticeChannel = noticeChannel,
        socialAccountsAvailableInConfig = socialAccountsAvailableInConfig,
        onChangeEmailClick = {
            viewModel.handleAction(PassportProfile.Action.ChangeEmail)
        },
        onChangePhoneClick = {
            viewModel.handleAction(PassportProfile.Action.ChangePhone)
        },
        onChangeNameClick = {
            viewModel.handleAction(PassportProfile.Action.ChangeName)
        },
        onChangePasswordClick = {
            viewModel.handleAction(PassportProfile.Action.ChangePassword)
        },
        onBackClick = onBack,
        onSocialAccountClick = { service: OauthServiceProvider, linked: Boolean ->
            onAccountClick(viewModel, linked, service)
        },
        onRetry = {
            retry(viewModel, isEmailProcess, requireNotNull(config.accessToken))
        },
    )

    socialAccountBindingData.value?.let {
        SocialAccountBindingBottomSheet(
            data = it,
            state = socialAccountBindingSheetState,
            onDismissRequest = {
                socialAccountBindingSheetState.dismiss(coroutineScope) {
                    // The holder is nulled inside the callback given to dismiss rather than
                    // immediately, and the three sheets below follow the same pattern.
                    socialAccountBindingData.value = null
                }
            },
        )
    }

    changeEmailSuccessData.value?.let {
        ChangeEmailSuccessBottomSheet(
            data = it,
            state = changeEmailSuccessSheetState,
            onDismissRequest = {
                changeEmailSuccessSheetState.dismiss(coroutineScope) {
                    changeEmailSuccessData.value = null
                }
            },
        )
    }

    changePhoneSuccessData.value?.let {
        ChangePhoneSuccessBottomSheet(
            data = it,
            state = changePhoneSuccessSheetState,
            onDismissRequest = {
                changePhoneSuccessSheetState.dismiss(coroutineScope) {
                    changePhoneSuccessData.value = null
                }
            },
        )
    }

    // This is the only sheet that also receives noticeChannel, so it can post notices itself.
    emailTechnicalSupportData.value?.let {
        EmailTechnicalSupportBottomSheet(
            data = it,
            noticeChannel = noticeChannel,
            state = emailTechnicalSupportSheetState,
            onDismissRequest = {
                emailTechnicalSupportSheetState.dismiss(coroutineScope) {
                    emailTechnicalSupportData.value = null
                }
            },
        )
    }

    // Confirming only sends the action. The flag is reset only by onBack, so the dialog stays
    // composed until that callback runs; the same holds for the password and phone dialogs.
    if (showChangeEmailConfirm.value) {
        ChangeEmailConfirmDialog(
            onChange = {
                viewModel.handleAction(PassportProfile.Action.ConfirmChangeEmail)
            },
            onBack = {
                showChangeEmailConfirm.value = false
            }
        )
    }

    if (showChangePasswordConfirm.value) {
        ChangePasswordConfirmDialog(
            onChange = {
                viewModel.handleAction(PassportProfile.Action.ConfirmChangePassword)
            },
            onBack = {
                showChangePasswordConfirm.value = false
            }
        )
    }
    if (showChangePhoneConfirm.value) {
        ChangePhoneConfirmDialog(
            onChange = {
                viewModel.handleAction(PassportProfile.Action.ConfirmChangePhone)
            },
            onBack = {
                showChangePhoneConfirm.value = false
            }
        )
    }

    // For SBER, a non-null remote unbind text replaces the default. Any other provider, or SBER
    // without that text, gets the string resource formatted with the provider's display name.
    // Confirming sends UnbindSocialAccount, and only onDismiss clears the provider.
    unbindSocialAccountProvider.value?.let { serviceProvider ->
        UnbindSocialAccountDialog(
            characteristic = if (serviceProvider == OauthServiceProvider.SBER && remoteConfig.zaltaFenUnboundDialogText != null) {
                remoteConfig.zaltaFenUnboundDialogText
            } else {
                stringResource(
                    id = R.string.auth_unbind_social_account_dialog_title,
                    resourceMapper.mapServiceProviderToStringName(serviceProvider),
                )
            },
            onUnbind = {
                viewModel.handleAction(PassportProfile.Action.UnbindSocialAccount(serviceProvider))
            },
            onDismiss = {
                unbindSocialAccountProvider.value = null
            }
        )
    }

    // Confirming sends StartBindingSocialAccount for the stored provider. The activity launch
    // itself happens only when an OpenSocialAccountService effect reaches the handler above.
    openSocialAccountProvider.value?.let { serviceProvider ->
        OpenSocialAccountDialog(
            serviceProvider = serviceProvider,
            onOpenAccount = {
                viewModel.handleAction(PassportProfile.Action.StartBindingSocialAccount(serviceProvider))
            },
            onDismiss = {
                openSocialAccountProvider.value = null
            }
        )
    }
}
