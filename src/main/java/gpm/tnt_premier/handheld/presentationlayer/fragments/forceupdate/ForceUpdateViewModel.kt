/*
 * Keeps one controller from IForceUpdateController.init() in a ViewModel, so the same controller
 * survives configuration changes.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.forceupdate

import androidx.lifecycle.ViewModel

class ForceUpdateViewModel : ViewModel() {
    val forceUpdateController: IForceUpdateController = IForceUpdateController.init()
}
