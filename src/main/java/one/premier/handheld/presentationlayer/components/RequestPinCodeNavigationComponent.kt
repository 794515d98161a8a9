/*
 * Shows the page index held in the navigation state on a ViewFlipper, and sends a screen-show
 * analytics event for pages 1 and 3 only.
 */
package one.premier.handheld.presentationlayer.components

import android.widget.ViewFlipper

import gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.check.ProfilePincodeCheckNewShow
import gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.check.ProfilePincodeCreateSuccessShow

import one.premier.features.pincode.presentation.components.IRequestPinCodeNavigationComponent
import one.premier.features.pincode.presentation.controllers.IRequestPinCodeNavigationController
import one.premier.features.pincode.presentation.stores.RequestPinCodeNavigationStore

internal class RequestPinCodeNavigationComponent(
    private val viewFlipper: ViewFlipper,
    override val controller: IRequestPinCodeNavigationController,
) : IRequestPinCodeNavigationComponent {

    override var currentState: RequestPinCodeNavigationStore.State? = null

    override fun handle(
        oldState: RequestPinCodeNavigationStore.State?,
        newState: RequestPinCodeNavigationStore.State,
    ) {
        newState.page?.let {
            when (it) {
                1 -> ProfilePincodeCheckNewShow().send()
                3 -> ProfilePincodeCreateSuccessShow().send()
            }
            // The event above is sent before this check, so it repeats for each state that carries
            // page 1 or 3. The flipper itself is switched only when the page differs, and a null
            // page skips both the event and the switch.
            if (viewFlipper.displayedChild != it) viewFlipper.displayedChild = it
        }
        // The interface's own handle runs after the page logic, for every state, including those
        // with no page.
        super.handle(oldState, newState)
    }
}
