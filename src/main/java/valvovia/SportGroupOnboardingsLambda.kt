/*
 * Binds a sport group screen's view model to the onboarding dialog observer. A single observe call
 * prepares the view model for the screen and then subscribes the fragment and lifecycle owner to
 * its onboarding events.
 */
package valvovia

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import one.premier.features.onboardings.impl.presentation.IOnboardingsObserver
import one.premier.features.pages.Screen
import one.premier.ui.sport.group.handheld.impl.ui.viewmodel.SportGroupViewModel

internal class SportGroupOnboardingsLambda(
    private val viewModel: SportGroupViewModel,
    private val screen: Screen.SportScreen,
    private val observer: IOnboardingsObserver,
    private val fragment: Fragment,
    private val owner: LifecycleOwner
) {
    fun observe() {
        // The view model is initialized with the screen before its onboarding event flow is handed
        // to the observer, which is keyed by the screen's path.
        viewModel.initialize(screen)
        observer.observeOnboardingsDialogEvents(
            fragment,
            owner,
            viewModel.onboardingsFluxEventFlow,
            screen.path
        )
    }
}
