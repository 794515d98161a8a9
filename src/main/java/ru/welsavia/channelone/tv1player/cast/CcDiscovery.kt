package ru.welsavia.channelone.tv1player.cast

import com.thirdegg.chromecast.api.v2.ChromeCast
import com.thirdegg.chromecast.api.v2.ChromeCasts
import com.thirdegg.chromecast.api.v2.ChromeCastsListener
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Device discovery for ChromeCastService: every device that discovery reports is sent to
 * messageChain, from the given scope.
 */
internal class CcDiscovery(private val scope: CoroutineScope) : ChromeCastsListener {

    val messageChain = Channel<ChromeCast>(Channel.UNLIMITED)

    fun startWithAddress(address: InetAddress) {
        ChromeCasts.registerListener(this)
        ChromeCasts.startDiscovery(address)
    }

    override fun newChromeCastDiscovered(chromeCast: ChromeCast) {
        scope.launch { messageChain.send(chromeCast) }
    }

    override fun chromeCastRemoved(chromeCast: ChromeCast) {
    }
}
