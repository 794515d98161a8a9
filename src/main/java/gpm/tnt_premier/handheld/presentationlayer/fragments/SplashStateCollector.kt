/*
 * Maps each splash loading state onto the fragment's holder; on success it either requests
 * notification permission or proceeds past the splash.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import android.Manifest
import android.os.Build
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success

class SplashStateCollector(private val fragment: SplashFragment) {
    suspend fun collect(state: States) {
        when (state) {
            is Success -> {
                fragment.requireHolder().success()
                // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so
                // older devices continue directly; on newer ones continueAfterSplash is not called
                // here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    fragment.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    fragment.continueAfterSplash()
                }
            }
            is Pending -> fragment.requireHolder().pending()
            is Fail -> fragment.requireHolder().error(state.error)
        }
    }
}
