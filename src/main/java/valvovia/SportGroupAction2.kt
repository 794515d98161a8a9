/*
 * Packs two fragment tasks into one parameterless function object, chosen by an action code, so
 * callers get either a listener or a side effect through the same invoke call.
 */
package valvovia

import gpm.tnt_premier.presentationlayer.activities.DownloadsActivity
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.presentationlayer.fragments.sportgroup.SportGroupFragmentCompose

/** Action 0 creates the showcase click listener, any other action opens the downloads screen. */
internal class SportGroupAction2(
    val fragment: SportGroupFragmentCompose,
    val action: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (action) {
            0 -> {
                // requireContext throws if the fragment is not attached.
                return ShowcasesClickListener(fragment.requireContext(), fragment.appNavigator)
            }
            else -> {
                fragment.startActivity(DownloadsActivity.newIntent(fragment.requireContext()))
                return Unit
            }
        }
    }
}
