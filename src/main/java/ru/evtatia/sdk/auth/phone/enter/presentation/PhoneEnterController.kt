/*
 * Hosts the phone-entry screen and the sheets and dialogs around it, linking a RuntimeViewModel to
 * Compose UI. View-model states are mapped to PhoneEnterUiState and drawn by PhoneEnterScreen,
 * whose callbacks turn user input into Actions. Effects and exceptions from the view model set
 * local Compose state, which decides whether the country picker, support sheet, expiry dialog or
 * wait-confirmation sheet is composed. Effects not handled here go to showEffect, and every notice
 * goes through one shared Channel.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetData
import ru.evtatia.sdk.auth.phone.countries.impl.PhoneCountriesViewModelFactory
import ru.evtatia.sdk.auth.phone.countries.presentation.PhoneCountriesBottomSheet
import ru.evtatia.sdk.auth.phone.enter.PhoneEnter.Action
import ru.evtatia.sdk.auth.phone.enter.PhoneEnter.Effect
import ru.evtatia.sdk.auth.phone.enter.PhoneEnter.State
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.handleFailure
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheet
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
fun PhoneEnterController(
    viewModel: RuntimeViewModel<State, Action, Effect>,
    config: Config?,
    processType: ProcessType,
    processId: String,
    time: OffsetDateTime?,
    status: OauthResult.OauthLinkStatus?,
    phoneCountries: List<CountryCallingCode>,
    resourceMapper: ResourceMapper,
    showEffect: (Effect) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // A single remembered channel is passed to the screen and to every sheet, so all of them post
    // notices to the same place.
    val noticeChannel = remember { Channel<Notice>() }
    val coroutineScope = rememberCoroutineScope()
    // rememberSaveable keeps the expiry dialog open across configuration changes. The other flags
    // use plain remember, so their sheets are closed again after the activity is recreated.
    var expireDialogShown by rememberSaveable {
        mutableStateOf(false)
    }
    var countriesShown by remember { mutableStateOf(false) }
    var technicalSupportData: EmailTechnicalSupportBottomSheetData? by remember { mutableStateOf(null) }
    var waitConfirmationData: WaitConfirmationBottomSheetData? by remember { mutableStateOf(null) }
    // Starts as the first country, or null for an empty list. A ShowCountries effect later
    // replaces it with the country the view model reports.
    var selectedCountry by remember { mutableStateOf(phoneCountries.firstOrNull()) }
    val countriesSheetState = rememberModalBottomSheetState()
    val technicalSheetState = rememberModalBottomSheetState()
    val waitSheetState = rememberModalBottomSheetState()
    viewModel.effects.observe { effect ->
        when (effect) {
            is Effect.ShowCountries -> {
                // The picker flag and its selected country are set in the same effect, before the
                // next recomposition reads them together.
                countriesShown = true
                selectedCountry = effect.selectedCountry
            }

            is Effect.ShowError -> {
                // An expired registration process opens the restart dialog instead of showing a
                // notice. Any other failure is passed to handleFailure.
                if (effect.failure is FeatureFailure &&
                    effect.failure.error is RegistrationProcessError.ProcessExpired
                ) {
                    expireDialogShown = true
                } else {
                    // The lambda given to handleFailure builds the wait-confirmation sheet data
                    // from its argument. Setting that field makes the sheet appear further down.
                    noticeChannel.handleFailure(effect.failure, resourceMapper) {
                        waitConfirmationData = WaitConfirmationBottomSheetData(it)
                    }
                }
            }

            is Effect.ShowExpireDialog -> expireDialogShown = true
            else -> showEffect(effect)
        }
    }
    // Any exception from the view model is shown as a generic alert, whatever its type.
    viewModel.exceptions.observe {
        noticeChannel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }
    // The screen shows PreLoad until the first state arrives and is mapped.
    val uiState by viewModel.states.observeAsUiState(
        initState = PhoneEnterUiState.PreLoad,
        map = { mapToUiState(it) }
    )
    // The country selector is offered only when phoneCountries is non-empty.
    PhoneEnterScreen(
        uiState,
        noticeChannel,
        config,
        processType,
        status,
        phoneCountries.isNotEmpty(),
        onBack,
        { viewModel.handleAction(Action.ShowCountries) },
        {
            // Expiry is checked against the process id and start time given to this controller,
            // together with the value the screen passes in.
            viewModel.handleAction(
                Action.CheckExpiration(
                    processType,
                    processId,
                    time,
                    it
                )
            )
        },
        {
            // Opening the support sheet needs no view-model round trip; setting this data is
            // enough to compose it.
            technicalSupportData = EmailTechnicalSupportBottomSheetData(
                context.getString(R.string.auth_password_recovery_dialog_title)
            )
        },
        {
            viewModel.handleAction(Action.OpenIdentificationInfo)
        }
    )
    if (countriesShown) {
        val countries = PhoneCountriesViewModelFactory(
            phoneCountries
        )
        // Throws if no country has been set by the time the picker opens, for example when
        // phoneCountries was empty and no effect supplied a country.
        val country = requireNotNull(selectedCountry)
        PhoneCountriesBottomSheet(
            countries,
            phoneCountries,
            country,
            { newCountry ->
                countriesSheetState.dismiss(coroutineScope) {
                    // The flag is cleared inside the dismiss callback, so the sheet stays composed
                    // until that callback runs. Only after that is the chosen country sent to the
                    // view model.
                    countriesShown = false
                    viewModel.handleAction(Action.SelectCountry(newCountry))
                }
            },
            countriesSheetState,
            noticeChannel,
            {
                countriesSheetState.dismiss(coroutineScope) {
                    // Closing without a choice still sends CloseDialog, so the view model learns
                    // that the picker is gone.
                    countriesShown = false
                    viewModel.handleAction(Action.CloseDialog)
                }
            }
        )
    }
    // The sheet is composed while its data is non-null, and dismissing it resets the data to null.
    technicalSupportData?.let { data ->
        EmailTechnicalSupportBottomSheet(
            data,
            technicalSheetState,
            noticeChannel,
            {
                technicalSheetState.dismiss(coroutineScope) {
                    technicalSupportData = null
                }
            }
        )
    }
    // Restart goes to the view model, while dismissing only clears the local flag.
    if (expireDialogShown) {
        ExpireDialog(
            resourceMapper,
            processType,
            { viewModel.handleAction(Action.RestartProcess) },
            { expireDialogShown = false }
        )
    }
    // This follows the same rule as the support sheet: the data's presence drives the sheet, and
    // dismissal clears the data once the dismiss callback runs.
    waitConfirmationData?.let { data ->
        WaitConfirmationBottomSheet(
            data,
            waitSheetState,
            noticeChannel,
            {
                waitSheetState.dismiss(coroutineScope) {
                    waitConfirmationData = null
                }
            }
        )
    }
}
