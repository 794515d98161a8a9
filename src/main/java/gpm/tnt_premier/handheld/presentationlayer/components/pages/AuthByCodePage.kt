/*
 * Shows a screen where the user enters a code and requests activation through AuthByCodeViewModel.
 * Texts come from an optional config flow, with string resources as the fallback. Each keystroke
 * is pushed to the view model, and the button asks it to request data. A one-shot event collector
 * then either shows the error with a retry or closes the page on success.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.pages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.models.AuthByCodeViewModel
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.composeatomic.theme.PremierTheme
import one.premier.handheld.presentationlayer.compose.pages.AbstractMobilePage
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import gpm.tnt_premier.uikit.R as UikitR

class AuthByCodePage(
    val viewModel: AuthByCodeViewModel,
    private val errorHandler: IErrorHandler,
    navController: NavController,
) : AbstractMobilePage(navController) {

    companion object {
        const val TAG = "AuthByCodePage"
    }

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        // The value starts as null until the flow emits, and the flow is collected only while the
        // lifecycle is at least STARTED. Until then, every text below uses its resource fallback.
        val data: AppConfig.AuthByCode? = viewModel.authByCodeData().collectAsStateWithLifecycle(null).value

        // Texts from the config take precedence over the bundled resources
        val button = data?.button ?: stringResource(R.string.auth_by_code_activate)
        val hint = data?.hint ?: stringResource(R.string.auth_by_code_hint)
        val title = data?.title ?: stringResource(R.string.auth_by_code_title)
        val description = data?.description ?: stringResource(R.string.auth_by_code_description)
        val buttonMarginTop = dimensionResource(UikitR.dimen.promo_button_margin_top)
        val padding = dimensionResource(UikitR.dimen.promo_padding)
        // A missing config or a null numbersOnly compares unequal to true, so it falls to the Text
        // keyboard. Only an explicit true switches the field to digits.
        val keyboardType = when (data?.numbersOnly == true) {
            true -> KeyboardType.Number
            false -> KeyboardType.Text
        }
        val textSize = dimensionResource(UikitR.dimen.text_size_info).value.sp
        val textColor = PremierTheme.colors.colorText

        Surface(color = PremierTheme.colors.colorBg) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
            ) {
                Text(text = title, color = textColor)
                Text(text = description, color = textColor, fontSize = textSize)

                // The code is kept in local remembered state so the field can redraw immediately.
                // Each change is also mirrored to the view model, so the view model already holds
                // the latest value when the button is pressed.
                var code by remember { mutableStateOf("") }
                OutlinedTextField(
                    value = code,
                    onValueChange = {
                        code = it
                        viewModel.setAuthCode(it)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text(text = hint) },
                    keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                    singleLine = true,
                )

                // The button sends no code. The view model must use the value it received through
                // setAuthCode.
                Button(
                    onClick = viewModel::onRequestData,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = buttonMarginTop),
                ) {
                    Text(text = button)
                }
            }
        }

        LaunchedMainEffect(Unit) {
        }

        // Keyed on Unit, this collector starts once when the page enters composition and stays
        // active until the page leaves it. Recompositions from typing therefore do not restart it,
        // and it cannot miss events between them.
        LaunchedEffect(Unit) {
            viewModel.eventsFlow.collect { event ->
                when (event) {
                    is AuthByCodeViewModel.Event.Error -> errorHandler.handleError(event.error) {
                        // The retry repeats the same request with whatever code the view model
                        // last received.
                        viewModel.onRequestData()
                    }
                    // Success removes this page from the back stack. Any other event type is
                    // ignored.
                    AuthByCodeViewModel.Event.Success -> navController.popBackStack()
                    else -> Unit
                }
            }
        }
    }
}
