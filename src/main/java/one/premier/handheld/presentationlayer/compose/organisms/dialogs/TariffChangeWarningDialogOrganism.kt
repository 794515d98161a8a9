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
    // The dialog warns of a tariff change: its title says so, and its primary button leads on to
    // the purchase ("next").
    TransformerDialogMolecule(
        isTablet = { isTablet },
        isChild = { isChildProfile },
    ) {
        TitleTextSlot {
            Text(text = stringResource(id = R.string.tariff_change_warning_info_title_tariff_change))
        }
        CloseIconSlot(onClick = onCloseClick)
        Text(
            text = description,
            textAlign = TextAlign.Center
        )
        ButtonSlot(
            text = R.string.tariff_change_warning_next,
            onClick = onConfirmClick
        )
        ButtonSlot(
            text = R.string.tariff_change_warning_cancel,
            onClick = onCancelClick
        )
    }
}
