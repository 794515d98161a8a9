/*
 * Builds one of two listeners for the gallery fragment, chosen by type. Both use requireContext,
 * which throws unless the fragment is attached, so invoke must only run while it is attached.
 */
package valvovia

import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragmentCompose
import one.premier.features.onboardings.impl.domain.OnboardingListenerImpl
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener

private class GalleryListenerProvider(
    private val fragment: UniversalGalleryFragmentCompose,
    private val type: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> ShowcasesClickListener(fragment.requireContext(), fragment.appNavigator)
            else -> OnboardingListenerImpl(fragment.requireContext(), fragment)
        }
    }
}
