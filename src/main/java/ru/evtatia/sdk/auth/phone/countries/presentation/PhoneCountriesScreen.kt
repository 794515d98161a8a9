/*
 * Shows a modal bottom sheet with a headline and a lazily built list of countries from the content
 * state, with a row for each country. The row equal to the selected country gets the ic_apply_m
 * icon, and dividers separate the rows. Tapping a row passes that country to onItemClick, and
 * dismissing the sheet calls onDismiss, while the caller owns sheetState.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.ui.compose.PaddingItemDivider
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmModalBottomSheet
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlinePrimaryLargeView
import ru.evtatia.sdk.guiCompose.views.listItems.icon.ItemImageIconView

@Composable
fun PhoneCountriesScreen(
    state: PhoneCountriesUiState.Content,
    sheetState: SheetState,
    onItemClick: (CountryCallingCode) -> Unit,
    onDismiss: () -> Unit
) {
    YmModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss
    ) {
        HeadlinePrimaryLargeView(
            title = stringResource(id = R.string.auth_phone_countries_screen_title)
        )

        LazyColumn {
            items(
                count = state.countries.size
            ) { index ->
                val country = state.countries[index]

                ItemImageIconView(
                    titleValue = country.title,
                    iconTintColorsSlot = YooTheme.colors.theme.icon.symbolDefault,
                    iconSlot = if (country == state.selectedCountry) painterResource(id = R.drawable.ic_apply_m) else null,
                    onItemClick = { onItemClick(country) }
                )

                // The divider is drawn under every row but the last: with three countries, only
                // indexes 0 and 1 get one.
                if (index < state.countries.lastIndex) {
                    PaddingItemDivider(start = YooTheme.dimens.spaceM)
                }
            }
        }
    }
}
