/*
 * Renders a Compose password-creation form with two password fields, a rule checklist, an optional
 * generator link, an optional offers switch, an action button and an agreement caption.
 * PasswordCreateScreen keeps the typed text and the visibility flags in local saveable state.
 * Validity and progress are read from the Content state, so each edit is stored locally and also
 * reported through a callback for the caller to revalidate. Notices arriving on the channel are
 * shown through a snackbar-backed notice service. ButtonBlock uses the product type and process
 * type to decide whether the offers switch and the agreement caption appear.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.getBaseHost
import ru.evtatia.sdk.auth.ui.compose.PasswordInputView
import ru.evtatia.sdk.auth.ui.compose.ValidateTextView
import ru.evtatia.sdk.auth.utils.RandomPasswordGenerator
import ru.evtatia.sdk.auth.utils.keyboardAsState
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemSwitchHtmlView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.text.ClickableHtmlText
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

/**
 * The two fields are seeded from state.firstPassword and state.secondPassword only when first
 * remembered, so later changes to those values do not replace what the user typed. Error flags,
 * rule flags and isProgress are read from state on every recomposition.
 */
@Composable
fun PasswordCreateScreen(
    state: PasswordCreateUiState.Content,
    notices: ReceiveChannel<Notice>,
    isUserWithEmail: Boolean,
    remoteConfig: RemoteConfig,
    processType: ProcessType,
    productType: Config.ProductType,
    onBack: () -> Unit,
    onFirstPasswordChanged: (String) -> Unit,
    onSecondPasswordChanged: (String) -> Unit,
    onShowPassword: () -> Unit,
    onGeneratePassword: (String) -> Unit,
    onActionClick: () -> Unit,
    onOffersClick: (Boolean) -> Unit
) {
    // The same SnackbarHostState is given to the notice service and to NoticeHost in the scaffold,
    // so notices shown through the service appear in this screen's snackbar slot.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarHostState)
    // Each Notice received from the channel shows itself through the remembered service.
    notices.observe { notice -> notice.show(noticeService) }
    // rememberSaveable keeps the typed text and visibility flags across configuration changes;
    // editing them here does not change state, which only learns of edits through the callbacks.
    var password by rememberSaveable { mutableStateOf(state.firstPassword) }
    var editPassword by rememberSaveable { mutableStateOf(state.secondPassword) }
    var isPasswordVisible by rememberSaveable { mutableStateOf(false) }
    // isEditEnabled is the visibility flag of the second field, and its eye toggle flips it; the
    // first field uses isPasswordVisible.
    var isEditEnabled by rememberSaveable { mutableStateOf(false) }
    // Plain remember, unlike the fields above, so this starts as true again after a configuration
    // change; it is passed to ButtonBlock as isAgree and sets the initial checked state of the
    // offers switch.
    val isScrolled = remember { mutableStateOf(true) }

    // Fills both inputs with the same generated password and makes them visible
    fun generatePassword() {
        // Both fields get the same value so they match at once, and both are made visible so the
        // user can read the generated text. Only onGeneratePassword reports the change; the two
        // per-field change callbacks are not called here.
        val newPassword = RandomPasswordGenerator.generate(8)
        password = newPassword
        editPassword = newPassword
        isPasswordVisible = true
        isEditEnabled = true
        onGeneratePassword(newPassword)
    }

    Scaffold(
        modifier = Modifier.safeDrawingPadding(),
        topBar = {
            TopBarDefault(
                title = getTitle(processType),
                onNavigationClick = onBack
            )
        },
        snackbarHost = {
            NoticeHost(snackbarHostState, noticeService)
        },
        backgroundColor = YooTheme.colors.background.default
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this column the height left over after ButtonBlock and makes only
            // it scroll, so the action button stays at the bottom while the fields scroll.
            Column(
                modifier = Modifier
                    .weight(1.0f)
                    .verticalScroll(rememberScrollState())
            ) {
                // Typing is disabled while state.isProgress is true; the error text appears
                // whenever state.isValidFirstPassword is false.
                PasswordInputView(
                    modifier = Modifier.padding(
                        start = YooTheme.dimens.spaceM,
                        top = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM
                    ),
                    value = password,
                    label = stringResource(R.string.auth_password_enter_input_label),
                    enabled = !state.isProgress,
                    visibility = isPasswordVisible,
                    error = if (state.isValidFirstPassword) null else stringResource(R.string.auth_password_create_first_password_error),
                    onValueChanger = { text ->
                        password = text
                        onFirstPasswordChanged(text)
                    },
                    onPasswordVisibilityClick = {
                        isPasswordVisible = !isPasswordVisible
                        onShowPassword()
                    },
                )

                // isEditEnabled here receives !state.isProgress, not the local visibility flag of
                // the same name, so the generator link is clickable only when no request is
                // running.
                GeneratePassword(
                    productType = productType,
                    isEditEnabled = !state.isProgress,
                    generatePassword = ::generatePassword
                )

                // The three flags are computed outside this screen from the first password; the
                // second parameter of PasswordValidation is named isUppercase but receives
                // state.isValidLetters.
                PasswordValidation(
                    state.isValidLength,
                    state.isValidLetters,
                    state.isValidNumbersContains
                )

                PasswordInputView(
                    modifier = Modifier.padding(
                        start = YooTheme.dimens.spaceM,
                        top = YooTheme.dimens.spaceXS,
                        end = YooTheme.dimens.spaceM
                    ),
                    value = editPassword,
                    label = stringResource(R.string.auth_password_create_second_input_label),
                    enabled = !state.isProgress,
                    visibility = isEditEnabled,
                    error = when {
                        // The message is chosen in order: a valid second password shows no error;
                        // otherwise an empty field shows the empty message. Any other text shows
                        // the equality message, for example "abc" typed against "abc12345".
                        state.isValidSecondPassword -> null
                        editPassword.isEmpty() -> stringResource(R.string.auth_password_create_second_password_empty_error)
                        else -> stringResource(R.string.auth_password_create_second_password_equality_error)
                    },
                    onValueChanger = { text ->
                        editPassword = text
                        onSecondPasswordChanged(text)
                    },
                    onPasswordVisibilityClick = {
                        isEditEnabled = !isEditEnabled
                        onShowPassword()
                    }
                )

                // The spinner sits inside the scrolling column under the fields, while every input
                // and the action button is disabled.
                if (state.isProgress) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(YooTheme.dimens.space2XL)
                            .align(Alignment.CenterHorizontally),
                        color = YooTheme.colors.theme.tint
                    )
                }
            }

            // Placed after the weighted column, so it takes its natural height at the bottom of
            // the screen.
            ButtonBlock(
                content = state,
                type = processType,
                productType = productType,
                isAgree = isScrolled,
                isUserWithEmail = isUserWithEmail,
                remoteConfig = remoteConfig,
                accept = onActionClick,
                agreeOffers = onOffersClick
            )
        }
    }
}

/**
 * The ColumnScope receiver is needed for align, which centres the caption horizontally; the text
 * is rendered by ClickableHtmlText.
 */
@Composable
private fun ColumnScope.UserAgreement(
    text: String,
) {
    ClickableHtmlText(
        modifier = Modifier
            .testTag("PasswordCreateScreen.agreementLink")
            .padding(top = YooTheme.dimens.spaceM)
            .padding(horizontal = YooTheme.dimens.spaceM)
            .align(Alignment.CenterHorizontally),
        text = text,
        style = YooTheme.typography.caption2.copy(
            color = YooTheme.colors.type.secondary,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * Draws one ValidateTextView per password rule, in this order: length, letters, numbers. The first
 * row has larger top padding than the other two, and each row has its own test tag.
 */
@Composable
private fun PasswordValidation(
    isValidLength: Boolean,
    isUppercase: Boolean,
    isNumbersContains: Boolean
) {
    ValidateTextView(
        text = stringResource(R.string.auth_password_create_validation_symbols_count),
        valid = isValidLength,
        modifier = Modifier
            .testTag("PasswordCreateScreen.validateLengthView")
            .padding(
                start = YooTheme.dimens.spaceM,
                top = YooTheme.dimens.spaceM,
                end = YooTheme.dimens.spaceM
            )
    )

    ValidateTextView(
        text = stringResource(R.string.auth_password_create_validation_letters),
        valid = isUppercase,
        modifier = Modifier
            .testTag("PasswordCreateScreen.validateCaseView")
            .padding(
                start = YooTheme.dimens.spaceM,
                top = YooTheme.dimens.space2XS,
                end = YooTheme.dimens.spaceM
            )
    )

    ValidateTextView(
        text = stringResource(R.string.auth_password_create_validation_numbers),
        valid = isNumbersContains,
        modifier = Modifier
            .testTag("PasswordCreateScreen.validateNumbersView")
            .padding(
                start = YooTheme.dimens.spaceM,
                top = YooTheme.dimens.space2XS,
                end = YooTheme.dimens.spaceM
            )
    )
}

/**
 * The link is composed only for the WEBBANKIR product type; ButtonBlock shows the offers switch
 * only for other types, so each product type gets exactly one of the two.
 */
@Composable
private fun GeneratePassword(
    productType: Config.ProductType,
    isEditEnabled: Boolean,
    generatePassword: () -> Unit
) {
    if (productType == Config.ProductType.WEBBANKIR) {
        Text(
            text = stringResource(R.string.auth_password_create_generate_password),
            modifier = Modifier
                .padding(
                    start = YooTheme.dimens.spaceM,
                    top = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceM
                )
                .clickable(enabled = isEditEnabled, role = Role.Button, onClick = generatePassword),
            color = YooTheme.colors.theme.tint,
            style = YooTheme.typography.bodyMedium
        )
    }
}

/**
 * Clicking flips the shared isAgree state and then reports its new value, so the switch and the
 * caller both see the same choice. The label is a string resource formatted with getBaseHost().
 */
@Composable
private fun OffersBlock(content: PasswordCreateUiState.Content, isAgree: MutableState<Boolean>, checked: (Boolean) -> Unit) {
    // While the keyboard is open the switch is not composed at all, but isAgree lives in the
    // caller, so its value is unchanged when the switch reappears.
    val keyboard by keyboardAsState()
    // The offers switch is hidden while the keyboard is shown
    if (!keyboard) {
        ItemSwitchHtmlView(
            text = stringResource(
                R.string.auth_password_create_offers,
                getBaseHost()
            ),
            modifier = Modifier.padding(top = YooTheme.dimens.space2XL),
            checked = isAgree.value,
            enabled = !content.isProgress,
            style = YooTheme.typography.caption1.copy(
                color = YooTheme.colors.type.secondary
            ),
            onClick = {
                isAgree.value = isAgree.value.not()
                checked(isAgree.value)
            }
        )
    }
}

/**
 * Lays out, top to bottom, the optional offers switch, the primary action button and the optional
 * agreement caption. The action button is disabled during progress.
 */
@Composable
private fun ButtonBlock(
    content: PasswordCreateUiState.Content,
    type: ProcessType,
    productType: Config.ProductType,
    isAgree: MutableState<Boolean>,
    isUserWithEmail: Boolean,
    remoteConfig: RemoteConfig,
    accept: () -> Unit,
    agreeOffers: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(vertical = YooTheme.dimens.spaceM)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (productType != Config.ProductType.WEBBANKIR) {
            OffersBlock(content, isAgree, agreeOffers)
        }

        PrimaryButtonView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = YooTheme.dimens.spaceM),
            text = stringResource(R.string.auth_password_create_action_text),
            onClick = accept,
            enabled = !content.isProgress
        )
        // The agreement caption is shown for every process type except CHANGE_PASSWORD and
        // PASSWORD_RECOVERY. For example, a change-password flow shows only the button, possibly
        // with the offers switch above it.
        val showUserAgreement = type !in listOf(ProcessType.CHANGE_PASSWORD, ProcessType.PASSWORD_RECOVERY)
        if (showUserAgreement) {
            // The caption comes from remote config: users with an email get
            // userWithEmailAgreementTitle, and all others get userAgreementTitle.
            UserAgreement(
                text = if (isUserWithEmail) remoteConfig.userWithEmailAgreementTitle
                else remoteConfig.userAgreementTitle,
            )
        }
    }
}

/**
 * Marked Composable because stringResource needs composition. Only CHANGE_PASSWORD gets the change
 * title; every other type, PASSWORD_RECOVERY included, gets the create title.
 */
@Composable
private fun getTitle(type: ProcessType): String = if (type == ProcessType.CHANGE_PASSWORD) {
    stringResource(R.string.auth_password_change_screen_title)
} else {
    stringResource(R.string.auth_password_create_screen_title)
}
