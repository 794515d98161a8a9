package one.premier.handheld.presentationlayer.compose.organisms.dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import one.premier.composeatomic.mobile.dialogs.TransformerDialogMolecule
import one.premier.features.billing.yoocassa.R

// source: one.premier.handheld.presentationlayer.compose.organisms.dialogs.TariffChangeWarningDialogOrganism.kt
@Composable
fun TariffChangeWarningDialogOrganism(
    isTariffChanged: Boolean,
    isPaid: Boolean,
    description: String,
    onBuyClick: () -> Unit,
    onCancelClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // The title slot is added only when isTariffChanged is true; otherwise the dialog opens
    // straight with the close icon and description.
    TransformerDialogMolecule(
        isTablet = { isTariffChanged },
        isChildProfile = { isPaid },
    ) {
        if (isTariffChanged) {
            TitleTextSlot {
                Text(text = stringResource(id = R.string.tariff_change_warning_info_title_tariff_change))
            }
        }
        CloseIconSlot(onClick = onCloseClick)
        Text(
            text = description,
            textAlign = TextAlign.Center
        )
        // With a changed tariff the primary button reads "next" rather than "buy", but it always
        // calls onBuyClick.
        ButtonSlot(
            text = if (isTariffChanged) R.string.tariff_change_warning_next else R.string.tariff_change_warning_buy_button,
            onClick = onBuyClick
        )
        ButtonSlot(
            text = R.string.tariff_change_warning_cancel,
            onClick = onCancelClick
        )
    }
}
