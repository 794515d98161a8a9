/*
 * Zero-argument supplier tied to one TvChannelCardFragmentCompose, with the selector choosing the
 * value produced. The choices are the page id, tab id or channel from the fragment arguments, a
 * restart action, the player or view-model controllers, channel info, or by default the composed
 * card component. Each call reads the fragment afresh. Branches that use requireArguments or
 * requireActivity throw unless the fragment has arguments and is attached.
 */
package valvovia

import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.tvlive.ItemChannelInfo
import one.premier.features.player.wrapper.getMediaSessionWrapper
import one.premier.handheld.presentationlayer.compose.components.TvChannelCardComponent
import one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose

internal class TvChannelCardSupplier(
    private val selector: Int,
    private val fragment: TvChannelCardFragmentCompose,
) : Function0<Any?> {
    override fun invoke() =
        when (selector) {
            // getInt gives 0 when EXTRAS.pageId is absent, and the next branch gives null for a
            // missing tab id.
            0 -> fragment.requireArguments().getInt("EXTRAS.pageId")
            1 -> fragment.requireArguments().getString("EXTRAS.selectedChannelGroupTabId")
            // This reads the channel through the Serializable path with an expected class. It is
            // null when the key is absent.
            2 -> BundleCompat.getSerializable(fragment.requireArguments(), "EXTRAS.channel", Channel::class.java)
            3 -> {
                // Restart from the root screen and close the current activity
                val context = fragment.context
                // A null context means the fragment has no host, so nothing is started or
                // finished. The branch still returns Unit.
                if (context != null) {
                    ContextCompat.startActivity(context, MainActivity.newRootIntent(context), null)
                    fragment.requireActivity().finish()
                }
                Unit
            }
            // The result is null when no media session wrapper is found for the player manager's
            // current value.
            4 -> getMediaSessionWrapper(fragment.playerManager.value)?.player
            5 -> fragment.getChannelCardViewModel().controllerPlayer
            6 ->
                fragment.channel.value?.let {
                    ItemChannelInfo.Companion.create(it, fragment.getString(R.string.valvoro_type))
                }
            7 -> fragment.getChannelCardViewModel().controllerTabs
            else ->
                TvChannelCardComponent(
                    fragment,
                    fragment.channelPlayerViewModel.value,
                    fragment.getChannelCardViewModel(),
                    fragment.playerContainer?.keepScreenManager,
                )
        }
}
