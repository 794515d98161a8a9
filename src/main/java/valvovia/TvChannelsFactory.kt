/*
 * Reads one value for a TV channels fragment, chosen by kind: the back-handler flag, the channel
 * group id, or a new ShowcasesClickListener.
 */
package valvovia

import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.presentationlayer.fragments.tabs.TvChannelsFragmentCompose

class TvChannelsFactory(
    private val fragment: TvChannelsFragmentCompose,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.arguments?.getBoolean("isBackHandlerEnable", false) ?: false
        // Null when the fragment has no arguments; a missing key yields 0.
        1 -> fragment.arguments?.getInt("channelGroupId")
        else -> fragment.run { ShowcasesClickListener(requireContext(), appNavigator) }
    }
}
