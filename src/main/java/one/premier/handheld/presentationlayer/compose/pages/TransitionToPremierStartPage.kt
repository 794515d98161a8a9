package one.premier.handheld.presentationlayer.compose.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController

import java.util.Date

import one.premier.handheld.presentationlayer.compose.organisms.dialogs.TransitionToPremierStartDialogOrganism
import one.premier.handheld.presentationlayer.dialogs.DialogResultListener
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

class TransitionToPremierStartPage : AbstractDialogPage {
  private val tablet: Boolean

  private var listener: DialogResultListener

  public constructor(
    isTablet: Boolean,
    listener: DialogResultListener,
    navController: NavController,
  ) : super(navController) {
    this.tablet = isTablet
    this.listener = listener
  }

  @Composable
  override fun Content(configuration: DeviceScreenConfiguration) {
    val isKidsProfile = isChildProfile()
    // The Date from the device clock becomes the run receiver and is passed as currentDate. A new
    // Date is built on every recomposition, since it is not remembered.
    Date(System.currentTimeMillis()).run {
      // Each callback is keyed on listener, so the function reference stays stable across
      // recompositions and is rebuilt only if listener changes.
      val onAction = remember(listener) {
        listener::onAction
      }

      val onCancel = remember(listener) {
        listener::onCancel
      }

      // Dismissing the dialog is handled the same way as cancelling it
      val onDismiss = remember(listener) {
        listener::onCancel
      }

      TransitionToPremierStartDialogOrganism(
        showCloseButton = tablet,
        isKidsProfile = isKidsProfile,
        currentDate = this,
        onBuyClick = onAction,
        onCancelClick = onCancel,
        onCloseClick = onDismiss,
      )
    }
  }
}
