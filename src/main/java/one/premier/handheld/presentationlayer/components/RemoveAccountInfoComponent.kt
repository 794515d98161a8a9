/*
 * A two-button confirmation screen: both clicks go straight to the controller, and handle turns
 * the three store states into listener navigation. EmptyState is the starting value and does
 * nothing.
 */
package one.premier.handheld.presentationlayer.components

import gpm.tnt_premier.databinding.ScreenRemoveAccountInfoBinding
import one.premier.features.remove_account.presentationlayer.components.IRemoveAccountInfoComponent
import one.premier.features.remove_account.presentationlayer.controllers.IRemoveAccountInfoController
import one.premier.features.remove_account.presentationlayer.stores.RemoveAccountInfoStore

class RemoveAccountInfoComponent(
    val binding: ScreenRemoveAccountInfoBinding,
    override val listener: IRemoveAccountInfoComponent.IListener,
    override val controller: IRemoveAccountInfoController,
) : IRemoveAccountInfoComponent {

    /**
     * Starts at EmptyState rather than null, so the first real update has a non-null old state to
     * compare against.
     */
    override var currentState: RemoveAccountInfoStore.State? = RemoveAccountInfoStore.EmptyState

    init {
        binding.positiveBtn.setOnClickListener {
            controller.onPositiveClick()
        }

        binding.negativeBtn.setOnClickListener {
            controller.onNegativeClick()
        }
    }

    override fun handle(oldState: RemoveAccountInfoStore.State?, newState: RemoveAccountInfoStore.State) {
        // oldState is not checked, so each call with AuthState or MainState navigates again.
        when (newState) {
            RemoveAccountInfoStore.AuthState -> listener.navigateToAuth()
            RemoveAccountInfoStore.MainState -> listener.navigateToMain()
            RemoveAccountInfoStore.EmptyState -> {
                // do nothing
            }
        }

        super.handle(oldState, newState)
    }
}
