/*
 * Chooses a grid column count from the device screen configuration and renders the new-product
 * offer content on the overlay background, passing state and listener through unchanged.
 */
package one.premier.features.specialoffer.presentation.items

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import one.premier.ui.core.localcomposition.localDeviceScreenConfiguration
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun NewProductOfferDialog(
    state: NewProductOfferState,
    listener: (NewProductOfferAction) -> Unit
) {
    val modifier = Modifier
        .background(PremierTheme.colorScheme.overlay)

    val deviceConfiguration = localDeviceScreenConfiguration.current

    // Tablets get 6 columns in landscape and 4 in portrait; any phone gets 2 regardless of
    // orientation.
    val columns = if (deviceConfiguration.isTablet) {
        if (deviceConfiguration.isLandscape) {
            6
        } else {
            4
        }
    } else {
        2
    }

    NewProductOfferDialogContent(
        modifier = modifier,
        state = state,
        columns = columns,
        listener = listener
    )
}
