/*
 * Builds the email notification settings body of a lazy list item: a description, an email field
 * with mapped error text, the mailing option toggles and a save button. As a Function3 of
 * LazyItemScope, Composer and change flags, it can be run directly as item content, and invoke
 * forwards all three to a composable extension. Everything it shows comes from constructor values.
 * settingsData holds the email, its error and the options, and isPending and isSaveEnabled gate
 * input. Every user action is passed to template.controller.
 */
package valvovia

import android.content.Context

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.components.common.StyledTextField
import gpm.tnt_premier.handheld.presentationlayer.components.common.TextFieldState
import gpm.tnt_premier.objects.exceptions.BadRequestException
import gpm.tnt_premier.objects.exceptions.RequestDataValidationException
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import gpm.tnt_premier.uikit.R as UikitR

import one.premier.base.errors.models.EmailFormatError
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.buttons.AtomPrimaryMediumButton
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.composeatomic.mobile.texts.AtomTextBodyL
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.notifications.presentation.stores.NotificationsSettingsStore
import one.premier.handheld.presentationlayer.compose.templates.notifications.NotificationsSettingsTemplate

class NotificationSettingsItemContent(
    private val horizontalPadding: Dp,
    private val titleSpacing: Dp,
    private val settingsData: NotificationsSettingsStore.Data,
    private val template: NotificationsSettingsTemplate,
    private val isPending: Boolean,
    private val fieldSpacing: Dp,
    private val isSaveEnabled: Boolean,
    private val buttonVerticalPadding: Dp,
    private val context: Context
) : Function3<LazyItemScope, Composer, Int, Unit> {

    // A composable lambda compiles to a function of its receiver, the Composer and its change flags, which is how it is run here
    private val content: @Composable LazyItemScope.() -> Unit = { Content() }

    /**
     * The scope is forwarded as the lambda's receiver, so Content runs inside the same
     * LazyItemScope.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as (LazyItemScope, Composer, Int) -> Unit)(scope, composer, changed)
    }

    @Composable
    private fun LazyItemScope.Content() {
        // Every callback below is wrapped in remember keyed on what it captures, so the same
        // lambda instance is reused across recompositions until template, the keyboard controller
        // or the item changes.
        val data = settingsData
        AtomTextBodyL(
            text = stringResource(R.string.notification_settings_description),
            modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
            color = colorResource(UikitR.color.gray_bd)
        )
        AtomSpace(titleSpacing)
        AtomTextBody(
            text = stringResource(R.string.notification_settings_email_title),
            modifier = Modifier.padding(horizontal = horizontalPadding),
            color = PremierTheme.colors.colorText
        )
        // The field state is rebuilt only when emailState changes. The calculation block of
        // remember cannot call composables, so messages are read through ContextCompat with the
        // passed context instead of stringResource.
        val fieldState = remember(data.emailState) {
            val email = data.emailState.email
            val emailError = data.emailState.error
            val state = TextFieldState()
            state.text = email
            // No message is set when the error is null or counts as a graceful-degradation
            // candidate; the field then carries only the text.
            if (emailError != null && !emailError.isGracefulDegradationCandidate()) {
                // For example, a RequestDataValidationException maps to the contact-support text
                // and an EmailFormatError to the format message, both leaving state.error null.
                // Any other exception yields an empty message, and the exception itself is stored.
                val error = if (emailError is BadRequestException || emailError is RequestDataValidationException) {
                    ContextCompat.getString(
                        context,
                        UikitR.string.error_unknown_contact_support
                    )
                } else if (emailError is EmailFormatError) {
                    ContextCompat.getString(
                        context,
                        R.string.notification_settings_email_format_error
                    )
                } else {
                    ""
                }
                state.errorMessage = error
                // The raw error is kept only when no message could be given for it
                state.error = if (state.errorMessage != "") null else emailError
            }
            state
        }
        // The controller is nullable, so hide is a safe call and is skipped when none is provided.
        val keyboardController = LocalSoftwareKeyboardController.current
        // The field is single-line with an email keyboard and is disabled while a save is pending.
        // Each edit goes to changeEmail, and Done runs validateEmail before hiding the keyboard.
        StyledTextField(
            modifier = Modifier.padding(horizontal = horizontalPadding),
            fieldHeight = 40.dp,
            state = fieldState,
            handler = template.errorHandler,
            placeholderText = stringResource(R.string.notification_settings_email_placeholder),
            contentColor = PremierTheme.typography.textSettingsItem.color,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            keyboardActions = KeyboardActions(
                onDone = remember(template, keyboardController) {
                    {
                        template.controller.validateEmail()
                        keyboardController?.hide()
                    }
                }
            ),
            singleLine = true,
            enabled = !isPending,
            onValueChange = remember(template) { { email: String -> template.controller.changeEmail(email) } }
        )
        AtomSpace(fieldSpacing)
        // Options are listed only once an email exists. Each toggle is disabled while pending, and
        // its callback, remembered per template and item, sends that item's id to toggleSettings.
        if (data.emailState.email.isNotEmpty()) {
            for (item in data.mailSettingsItemList) {
                template.MailingOptionItem(
                    item,
                    horizontalPadding,
                    !isPending,
                    remember(template, item) { { template.controller.toggleSettings(item.id) } }
                )
            }
        }
        // While pending, the button shows its Pending content instead of the save label. It is
        // disabled if the stored error is an EmailFormatError, the stored email is empty, or
        // isSaveEnabled is false. For example, a non-empty email with no error and isSaveEnabled
        // true gives Active.
        AtomPrimaryMediumButton(
            content = if (isPending) ButtonContentState.Pending else ButtonContentState.MessageValue(
                stringResource(UikitR.string.save)
            ),
            state = if (data.emailState.error is EmailFormatError || data.emailState.email.isEmpty() || !isSaveEnabled) ButtonState.Disabled else ButtonState.Active,
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = horizontalPadding,
                vertical = buttonVerticalPadding
            ),
            onClick = remember(template) { { template.controller.saveSettings() } }
        )
    }
}
