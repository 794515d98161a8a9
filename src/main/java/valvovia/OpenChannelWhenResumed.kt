/*
 * Opens a TV channel card once the activity is resumed. invoke suspends in withResumed until the
 * activity's lifecycle is at least RESUMED, then adds a TvChannelCardFragmentCompose built from
 * the channel, the optional index and the page tag as the player fragment.
 */
package valvovia

import androidx.lifecycle.withResumed

import gpm.tnt_premier.handheld.presentationlayer.activities.ChannelActivity
import gpm.tnt_premier.objects.channels.Channel

import kotlinx.coroutines.CoroutineScope

import one.premier.handheld.presentationlayer.fragments.TvChannelCardFragmentCompose

public class OpenChannelWhenResumed(
    private val activity: ChannelActivity,
    private val channel: Channel,
    private val index: Int?,
    private val channelPageTag: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.lifecycle.withResumed {
            activity.addPlayerFragment(
                TvChannelCardFragmentCompose.newInstance(channel, index, channelPageTag)
            )
        }
    }
}
