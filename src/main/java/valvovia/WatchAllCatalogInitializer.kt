/*
 * Zero-argument function bound to the fragment, with two behaviours picked by index. Index 0
 * builds a ShowcasesClickListener from the fragment's context and navigator, and any other value
 * shows a ContentUnavailableDialog and returns Unit.
 */
package valvovia

import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.ContentUnavailableDialog
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.presentationlayer.fragments.catalog.WatchAllCatalogResultsFragmentCompose

class WatchAllCatalogInitializer (
    @JvmField val compose: WatchAllCatalogResultsFragmentCompose,
    @JvmField val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        val fragment = compose
        return when (index) {
            // requireContext throws if the fragment is not attached, so index 0 must run only
            // while the fragment is attached.
            0 -> ShowcasesClickListener(fragment.requireContext(), fragment.appNavigator)
            else -> {
                ContentUnavailableDialog.newInstance()
                    .showSingleDialog(fragment.childFragmentManager, "ContentUnavailableDialog")
                Unit
            }
        }
    }
}
