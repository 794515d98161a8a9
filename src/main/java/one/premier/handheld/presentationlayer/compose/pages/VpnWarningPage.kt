/*
 * Shows the VPN warning dialog as a dialog page, passing it the tablet flag and the child-profile
 * check. Every warning event goes straight to the listener given at construction.
 */
package one.premier.handheld.presentationlayer.compose.pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import one.premier.handheld.presentationlayer.compose.organisms.dialogs.VpnWarningDialogOrganism
import one.premier.handheld.presentationlayer.dialogs.VpnWarningDialogComposeFragment
import one.premier.ui.core.localcomposition.DeviceScreenConfiguration

public class VpnWarningPage(
  private val tablet: Boolean,
  navController: NavController,
  private val eventListener: (VpnWarningDialogComposeFragment.VpnWarningEvent) -> Unit,
) : AbstractDialogPage(navController) {

  @Composable
  override fun Content(configuration: DeviceScreenConfiguration) {
    // isChildProfile() is read again on each recomposition.
    VpnWarningDialogOrganism(
      tablet = tablet,
      isKidProfile = isChildProfile(),
      eventListener = eventListener,
    )
  }
}
