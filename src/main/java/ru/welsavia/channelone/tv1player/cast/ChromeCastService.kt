/*
 * Finds cast devices and starts the cast sender's receiver app on one of them, doing network work
 * on Dispatchers.IO and handing results to Dispatchers.Main within its own scope. startDiscovery
 * fills the devices map and notifies the list listener, startStream launches the receiver app on a
 * chosen device, and stop cancels both jobs and ends discovery.
 */
package ru.welsavia.channelone.tv1player.cast

import com.thirdegg.chromecast.api.v2.ChromeCast
import com.thirdegg.chromecast.api.v2.ChromeCasts
import java.net.InetAddress
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.welsavia.channelone.tv1player.api.entries.CafSender
import ru.welsavia.channelone.tv1player.util.Loggi

class ChromeCastService(
    val cafSender: CafSender?
) : CoroutineScope {
    companion object

    /**
     * job to coroutine scope
     */
    private val job = Job()

    /**
     * Coroutine scope
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * device search task
     */
    private var discoveryJob: Job? = null

    /**
     * Job from the last startStream call; stop cancels it.
     */
    private var streamJob: Job? = null

    /**
     * Discovered devices keyed by castName, so a device reported again under the same name
     * replaces its earlier entry; stop leaves the entries in place.
     */
    private val devices = hashMapOf<String, ChromeCast>()

    private var deviceListListener: ((List<ChromeCast>) -> Unit)? = null

    /**
     * Flag to control the status of streaming
     */
    private var streaming: Boolean = false

    /**
     * Returns a new list copied from the map's values, so a list already handed out does not
     * change as discovery continues.
     */
    fun getDevices(): List<ChromeCast> = devices.values.toList()

    fun isAvailableDevices() = devices.isNotEmpty()

    fun isStreaming() = streaming

    fun onDeviceListChanged(listener: (List<ChromeCast>) -> Unit) {
        deviceListListener = listener
    }

    /**
     * Checks whether the receiver application of the cast sender is running on the device
     */
    private fun checkAppIsRunning(chromeCast: ChromeCast): Boolean {
        // Without a sender there is no receiver id to match, so the check fails.
        val sender = cafSender ?: return false
        try {
            // True only when the device reports a running app and one of its status applications
            // has the sender's receiverId; any exception while reading the status counts as not
            // running.
            if (chromeCast.runningApp != null) {
                for (application in chromeCast.status.applications) {
                    if (application.id == sender.receiverId) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            Loggi.e("CHROMECAST_EXCEPTION", e)
            return false
        }
        return false
    }

    //----------------------------------------------------------------------------------------------

    fun startDiscovery(deviceIpAddress: InetAddress) {
        // Cancelling this job also cancels the Main child that reads messageChain, because that
        // child is launched inside it.
        discoveryJob = launch(Dispatchers.IO) {
            try {
                val cc = CcDiscovery(this@ChromeCastService)
                // Reads discovered devices while startWithAddress runs. This child runs on
                // Dispatchers.Main, so devices is changed and deviceListListener is called on Main.
                launch(Dispatchers.Main) {
                    for (msg in cc.messageChain) {
                        println("chromecast msg - $msg")
                        devices[msg.castName] = msg
                        deviceListListener?.invoke(getDevices())
                    }
                }

                cc.startWithAddress(deviceIpAddress)

            } catch (e: Exception) {
                Loggi.e("CHROMECAST_EXCEPTION", e)
            }
        }
    }

    /**
     * Start streaming
     * @param chromeCast - ChromeCast device instance
     * @param onStarted - called when streaming has started
     * @param onStopped - called when streaming could not be started
     */
    fun startStream(chromeCast: ChromeCast, onStarted: () -> Unit, onStopped: () -> Unit) {
        val sender = cafSender ?: return
        streamJob = launch(Dispatchers.IO) {
            try {
                // The launch step is skipped when the receiver app is already running; either way
                // streaming becomes true and onStarted runs on Main.
                if (!checkAppIsRunning(chromeCast)) {
                    chromeCast.launchApp(sender.receiverId)
                }
                streaming = true
                launch(Dispatchers.Main) {
                    onStarted()
                }
            } catch (e: Exception) {
                // Any failure in the check or the launch resets streaming and reports onStopped on
                // Main instead of onStarted; without a sender neither callback runs.
                Loggi.e("CHROMECAST_EXCEPTION", e)
                streaming = false
                launch(Dispatchers.Main) {
                    onStopped()
                }
            }
        }
    }

    //----------------------------------------------------------------------------------------------

    fun stop() {
        streaming = false
        discoveryJob?.cancel()
        streamJob?.cancel()
        launch(Dispatchers.IO) {
            // stopDiscovery runs on IO in a fresh coroutine, so stop returns without waiting for
            // it.
            ChromeCasts.stopDiscovery()
        }
    }
}
