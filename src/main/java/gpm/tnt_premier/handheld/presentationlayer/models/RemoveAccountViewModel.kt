/*
 * Keeps an account removal controller and an account info controller, both created once when the
 * ViewModel is built and kept for its lifetime.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.ViewModel
import one.premier.features.remove_account.presentationlayer.controllers.IRemoveAccountController
import one.premier.features.remove_account.presentationlayer.controllers.IRemoveAccountInfoController

internal class RemoveAccountViewModel: ViewModel() {
    val removeController: IRemoveAccountController = IRemoveAccountController.init()
    val infoController: IRemoveAccountInfoController = IRemoveAccountInfoController.init()
}
