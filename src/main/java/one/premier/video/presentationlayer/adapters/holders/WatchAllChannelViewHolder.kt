/*
 * Handles the "watch all" tile at the end of a channel row by forwarding its click to the
 * listener.
 */
package one.premier.video.presentationlayer.adapters.holders

import android.view.View

import gpm.tnt_premier.objects.channels.Channel

import one.premier.video.presentationlayer.adapters.ItemKeyEventListener

internal class WatchAllChannelViewHolder(
    view: View,
    val listener: IListener
) : AbstractWatchAllViewHolder<Channel>(view) {

    /**
     * The channel is ignored; the listener is told only that all channels were requested.
     */
    override fun onWatchAllClicked(item: Channel) {
        listener.onWatchAllChannelsClicked()
    }

    internal interface IListener : ItemKeyEventListener {

        fun onWatchAllChannelsClicked()
    }
}
