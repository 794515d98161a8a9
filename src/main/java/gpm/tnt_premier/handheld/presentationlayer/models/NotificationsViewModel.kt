/*
 * Holds one notifications controller, created when this ViewModel is built and kept for its
 * lifetime.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.ViewModel
import one.premier.features.notifications.presentation.controllers.INotificationsController

internal class NotificationsViewModel: ViewModel() {
    val controller: INotificationsController = INotificationsController.init()
}
