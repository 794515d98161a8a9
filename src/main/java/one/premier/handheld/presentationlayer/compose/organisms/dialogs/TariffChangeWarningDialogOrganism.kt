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
    isTablet: Boolean,
    isChildProfile: Boolean,
    description: String,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // The title slot is added only when the first flag (isTablet, as the page passes it) is true;
    // otherwise the dialog opens straight with the close icon and description.
    TransformerDialogMolecule(
        isTablet = { isTablet },
        isChild = { isChildProfile },
    ) {
        if (isTablet) {
            TitleTextSlot {
                Text(text = stringResource(id = R.string.tariff_change_warning_info_title_tariff_change))
            }
        }
        CloseIconSlot(onClick = onCloseClick)
        Text(
            text = description,
            textAlign = TextAlign.Center
        )
        // With the first flag the primary button reads "next" rather than "buy", but it always
        // calls onConfirmClick.
        ButtonSlot(
            text = if (isTablet) R.string.tariff_change_warning_next else R.string.tariff_change_warning_buy_button,
            onClick = onConfirmClick
        )
        ButtonSlot(
            text = R.string.tariff_change_warning_cancel,
            onClick = onCancelClick
        )
    }
}
