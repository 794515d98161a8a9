/*
 * Shows the notifications screen in one of three forms chosen by the store's load state: the list
 * on Success, a skeleton on Pending, and an error message with a retry button on Fail. Creating
 * the template asks the controller to refresh, and the retry button makes the same call. Item
 * events go to the listener given to the constructor, unchanged.
 */
package one.premier.handheld.presentationlayer.compose.templates.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.NotificationsComposeFragment
import one.premier.base.flux.android.IComposableComponent
import one.premier.features.notifications.presentation.controllers.INotificationsController
import one.premier.features.notifications.presentation.stores.NotificationsStore
import one.premier.handheld.presentationlayer.compose.organisms.notifications.NotificationsListOrganism
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.atoms.text.Text
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_mobile.theme.PremierTheme

/**
 * The listener is an extension lambda on NotificationEvent. It is passed through to the list
 * organism and is not invoked here.
 */
internal class NotificationsListTemplate(
  override val controller: INotificationsController,
  private val listener: NotificationsComposeFragment.NotificationEvent.() -> Unit,
) : IComposableComponent<NotificationsStore.State, INotificationsController> {
  override var currentState: NotificationsStore.State? = null

  /**
   * The load starts as soon as the template is constructed, before any Content call, so every new
   * instance triggers its own refresh.
   */
  init {
    controller.refresh()
  }

  @Composable
  override fun Content(
    state: NotificationsStore.State,
    configuration: DeviceScreenConfiguration,
  ) {
    // The inner state shadows the parameter. It is the load result held inside the store state,
    // not the store state itself.
    when (val state = state.state) {
      is Success -> {
        NotificationsListOrganism(
          items = state.result,
          configuration = configuration,
          listener = listener,
        )
      }

      is Pending -> {
        NotificationsSkeletonList()
      }

      is Fail -> {
        // The error layout fills the available space and centres its message and retry button both
        // vertically and horizontally.
        Column(
          modifier = Modifier.fillMaxSize(),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          Text(
            text = stringResource(R.string.notification_screen_error_description),
            style = PremierTheme.typography.body3,
          )
          Button(
            modifier = Modifier,
            elevation = null,
            shape = RoundedCornerShape(Rounding.XS2),
            colors = ButtonDefaults.buttonColors(
              backgroundColor = PremierTheme.colorScheme.stateActive,
            ),
            onClick = {
              controller.refresh()
            }
          ) {
            // The button label is upper-cased in code with Kotlin's uppercase(), which uses
            // locale-independent rules.
            Text(text = stringResource(R.string.notification_screen_error_btn_text).uppercase(), style = PremierTheme.typography.control2)
          }
        }
      }

      else -> {}
    }
  }

}
