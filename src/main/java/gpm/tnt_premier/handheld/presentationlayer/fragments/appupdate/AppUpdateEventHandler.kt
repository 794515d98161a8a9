/*
 * Turns the update screen's store events into activity actions: closing the screen, opening a
 * market app, or moving on to the main screen.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.appupdate

import androidx.fragment.app.FragmentActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import one.premier.base.common.IEvent

class AppUpdateEventHandler(
    private val activity: FragmentActivity?,
    private val template: AppUpdateTemplate,
) {

    suspend fun invoke(event: IEvent) {
        when (event) {
            UpdateStore.Events.CloseScreen -> {
                activity?.finish()
            }

            is UpdateStore.Events.OpenMarketActivity -> {
                // With a null activity, every branch does nothing and the event is lost.
                activity?.let { currentActivity ->
                    val intent = template.createMarketIntent(currentActivity, event.marketLink)
                        ?: return@let // Не нашли подходящий Market, лучше ничего не делать, остаемся на текущем экране
                    template.openActivity(currentActivity, intent)
                }
            }

            UpdateStore.Events.SkipUpdate -> {
                activity?.let {
                    // Skipping starts MainActivity's root intent through the template, whereas
                    // CloseScreen only finishes this activity.
                    template.openActivity(it, MainActivity.newRootIntent(it))
                }
            }
        }
    }
}
