/*
 * Holds one update controller so that it survives configuration changes of the screen.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.appupdate

import androidx.lifecycle.ViewModel

class AppUpdateViewModel() : ViewModel() {
    val appUpdateController: IAppUpdateController = IAppUpdateController.init()
}
