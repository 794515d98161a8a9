/*
 * Answers one of several questions about an onboarding dialog fragment, chosen by an integer type.
 * Types 0 to 2 compare the fragment's config view type or config type by identity. Type 3 builds a
 * showcases click listener. Any other type reports whether the device counts as mobile, not tablet
 * and not landscape.
 */
package valvovia

import gpm.premier.component.presentationlayer.misc.isMobile
import gpm.premier.component.presentationlayer.navigation.AppNavigationOwner
import gpm.tnt_premier.handheld.presentationlayer.navigation.INavigatorMobile
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType
import gpm.tnt_premier.objects.onboardings.config.OnboardingDialogViewType
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.presentationlayer.dialogs.onboarding.OnboardingDialogFragment

public class OnboardingCheck(
  private val fragment: OnboardingDialogFragment,
  private val type: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (type) {
            0 -> return fragment.config.viewType === OnboardingDialogViewType.FULLSCREEN
            1 -> return fragment.config.type === OnboardingConfigType.POPUP_CAROUSEL
            2 -> return fragment.config.type === OnboardingConfigType.POPUP_CONTENT
            3 -> {
              // requireContext throws when the fragment is not attached.
              val context = fragment.requireContext()
              val navigator = (fragment.activity as? AppNavigationOwner)?.appNavigator
              // The host activity must be an AppNavigationOwner whose navigator is an
              // INavigatorMobile; otherwise the safe cast yields null and this cast throws.
              return ShowcasesClickListener(context, navigator as INavigatorMobile)
            }
            else -> return isMobile(fragment.requireContext()) && !fragment.isTabletDevice.value && !fragment.isLandscapeOrientation.value
        }
    }

}
