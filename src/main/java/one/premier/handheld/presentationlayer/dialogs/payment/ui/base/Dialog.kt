/*
 * Wraps any content in a `TransformerDialogMolecule` set up for payment screens. On tablets the
 * dialog is capped at 620dp wide and rounded at all corners. On phones it is a sheet with only the
 * top corners rounded. The close-button slot renders `PaymentDialogHandle` with the modifier the
 * molecule supplies, and the dialog carries a test tag so UI tests can find it.
 */
package one.premier.handheld.presentationlayer.dialogs.payment.ui.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.mobile.dialogs.TransformerDialogMolecule
import one.premier.composeatomic.modifiers.conditional
import one.premier.features.billing.R
import one.premier.handheld.presentationlayer.dialogs.payment.ui.molecule.PaymentDialogHandle
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration

/**
 * Set on the dialog's modifier so UI tests can look up the payment chooser by this tag.
 */
const val PAYMENT_CHOOSER_SCREEN_TAG = "PAYMENT_CHOOSER_SCREEN_TAG"

@Composable
fun Dialog(
    onClose: () -> Unit,
    content: @Composable () -> Unit,
) {
    val isTablet: Boolean = LocalDeviceScreenConfiguration.current.isTablet
    // The container padding is this value minus 12dp, so a 16dp resource gives 4dp per side.
    // Compose padding must not be negative, so the resource has to be at least 12dp.
    val horPadding = dimensionResource(id = R.dimen.chooser_payment_horizontal_padding)

    TransformerDialogMolecule(
        modifier = Modifier
            .testTag(PAYMENT_CHOOSER_SCREEN_TAG)
            .conditional(isTablet) {
                // `conditional` applies the width cap only when `isTablet` is true. Phones keep
                // the molecule's default width.
                widthIn(max = 620.dp)
            },
        alignmentContainer = Modifier.padding(horizontal = horPadding - 12.dp),
        isTablet = { isTablet },
        isChild = { false },
        cornerSize = 0.dp,
        onClose = {},
        isFullScreen = false,
        shape = if (isTablet) {
            // Tablets get all four corners rounded at 28dp.
            RoundedCornerShape(28.dp)
        } else {
            // Phones get a sheet rounded only at the top, matching the 24dp clip in the success
            // panel.
            RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
        },
        closeButton = { handleModifier -> PaymentDialogHandle(handleModifier) },
    ) {
        // `wrapContentSize` lets the dialog size itself to the content, not stretch to the
        // available space.
        Box(modifier = Modifier.wrapContentSize()) {
            content()
        }
    }
}
