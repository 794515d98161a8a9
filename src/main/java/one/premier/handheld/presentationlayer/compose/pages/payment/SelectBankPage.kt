/*
 * Shows the bank-selection dialog page. The view model's StateFlow is collected as Compose state
 * and handed, with the action listener, to SelectBankAppOrganism, which renders it. Dialog
 * navigation comes from AbstractDialogPage through the NavController.
 */
package one.premier.handheld.presentationlayer.compose.pages.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import one.premier.features.billing.sbp.SelectBankAction
import one.premier.handheld.presentationlayer.compose.organisms.payment.SelectBankAppOrganism
import one.premier.handheld.presentationlayer.compose.pages.AbstractDialogPage
import one.premier.handheld.presentationlayer.models.payment.SelectBankViewModel
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

class SelectBankPage(
    private val viewModel: SelectBankViewModel,
    private val listener: (SelectBankAction) -> Unit,
    navController: NavController
) : AbstractDialogPage(navController) {

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        SelectBankAppOrganism(
            state = viewModel.state().collectAsState(),
            listener = listener,
        )
    }

}
