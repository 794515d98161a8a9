/*
 * A suspend callback that passes each NavigationEvent directly to the activity's
 * renderNavigationEvent, with no filtering or state of its own.
 */
package valvovia

import gpm.tnt_premier.deeplink.presentationlayer.activities.DeeplinkAbstractActivity
import gpm.tnt_premier.deeplink.presentationlayer.models.DeeplinkViewModel

class NavigationEventRenderer(
    private val activity: DeeplinkAbstractActivity
) {
    suspend operator fun invoke(event: DeeplinkViewModel.NavigationEvent) {
        activity.renderNavigationEvent(event)
    }
}
