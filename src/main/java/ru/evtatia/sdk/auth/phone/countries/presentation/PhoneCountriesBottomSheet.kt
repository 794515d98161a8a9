/*
 * Shows the country calling code picker as a bottom sheet, backed by a RuntimeViewModel taken from
 * the current ViewModelStoreOwner. A tapped row goes to the model as an action. A CloseScreen
 * effect hands the chosen country back through selectNewCountry. Any model exception becomes an
 * alert on the shared notice channel.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.phone.countries.PhoneCountries
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@Composable
fun PhoneCountriesBottomSheet(
    viewModelFactory: ViewModelProvider.Factory,
    phoneCountries: List<CountryCallingCode>,
    selectedCountry: CountryCallingCode,
    selectNewCountry: (CountryCallingCode) -> Unit,
    sheetState: SheetState,
    noticeChannel: Channel<Notice>,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current

    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "CompositionLocal LocalViewModelStoreOwner not present"
    }
    // The fixed key makes repeat calls in one store owner reuse a single model. The cast is
    // unchecked, so the factory must build a model with these State, Action and Effect types.
    @Suppress("UNCHECKED_CAST")
    val model = ViewModelProvider(viewModelStoreOwner.viewModelStore, viewModelFactory)
        .get("PhoneCountries", RuntimeViewModel::class.java)
        as RuntimeViewModel<PhoneCountries.State, PhoneCountries.Action, PhoneCountries.Effect>

    model.effects.observe { effect ->
        when (effect) {
            is PhoneCountries.Effect.CloseScreen -> selectNewCountry(effect.selected)
        }
    }

    // The exception itself is dropped and only the default error text is shown.
    model.exceptions.observe {
        noticeChannel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    // The passed-in list and selection render until the model emits. Each later state is mapped
    // with the caller's selectedCountry.
    val state = model.states
        .observeAsUiState(PhoneCountriesUiState.Content(phoneCountries, selectedCountry)) {
            it.mapToUiState(selectedCountry)
        }.value
    PhoneCountriesScreen(
        state,
        sheetState,
        { selected -> model.handleAction(PhoneCountries.Action.PhoneCountrySelected(selected)) },
        onDismiss
    )
}
