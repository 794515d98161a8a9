/*
 * Builds a new listener for a sport event fragment each time it is invoked. Variant 0 gives an
 * onboarding listener built from the fragment's context and the fragment itself. Any other variant
 * gives a showcase click listener built from the context and the fragment's app navigator. Invoke
 * only while the fragment is attached.
 */
package valvovia

import gpm.tnt_premier.handheld.presentationlayer.navigation.INavigatorMobile
import one.premier.features.onboardings.impl.domain.OnboardingListenerImpl
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.presentationlayer.fragments.sportevents.SportEventFragmentCompose

class SportEventLazyProvider(
  private val fragment: SportEventFragmentCompose,
  private val variant: Int,
) : () -> Any {

  override fun invoke(): Any {
    return when (variant) {
      0 -> {
        // requireContext throws IllegalStateException when the fragment is not attached to a
        // context.
        val context = fragment.requireContext()
        val listener = OnboardingListenerImpl(
          context,
          fragment,
        )
        listener
      }

      else -> {
        val context = fragment.requireContext()
        // The navigator is read at invoke time, so the listener gets whatever navigator the
        // fragment holds at that moment.
        val appNavigator: INavigatorMobile = fragment.appNavigator
        val listener = ShowcasesClickListener(
          context,
          appNavigator,
        )
        listener
      }
    }
  }
}
