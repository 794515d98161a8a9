/*
 * Previews the phone country picker in the dark theme. A centred button sets a remembered
 * visibility flag, and while that flag is true the sheet is composed with a two-country content
 * state and the current selection. Picking a country writes back to the remembered selection, so
 * the sheet recomposes with the new choice.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeBackgroundColor
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun PhoneCountriesBottomSheetPreview() {
    // The flag decides whether the sheet is composed at all, and remember keeps it across
    // recompositions.
    val isVisible = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()

    val countries = listOf(
        CountryCallingCode("+7", "+7", "Россия"),
        CountryCallingCode("+375", "+375", "Беларусь")
    )
    // The selection starts at the first entry, "+7". The list is rebuilt on each composition, but
    // the remembered selection persists.
    val selectedCountry = remember { mutableStateOf(countries.first()) }

    YooTheme(inDarkMode = true) {
        Scaffold { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(ThemeBackgroundColor.backgroundColor(YooTheme)),
                contentAlignment = Alignment.Center
            ) {
                PrimaryButtonView(
                    text = "Показать шторку",
                    onClick = { isVisible.value = true },
                )
            }
        }
        if (isVisible.value) {
            PhoneCountriesScreen(
                PhoneCountriesUiState.Content(countries, selectedCountry.value),
                sheetState,
                { selectedCountry.value = it },
                {
                    // The sheet state and scope go to dismiss with a callback that clears the
                    // flag, which removes the sheet from composition.
                    dismiss(sheetState, coroutineScope) { isVisible.value = false }
                }
            )
        }
    }
}
