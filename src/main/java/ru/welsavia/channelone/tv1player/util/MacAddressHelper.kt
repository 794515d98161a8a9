/*
 * Caches the wlan0 hardware address as colon-separated uppercase hex. setupMacAddressString fills
 * it in the background, and an empty string means it has not been read or is unavailable.
 */
package ru.welsavia.channelone.tv1player.util

import java.net.NetworkInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MacAddressHelper {

    var macAddress: String = ""
        internal set

    fun setupMacAddressString() {
        // Once a value is stored, later calls do nothing.
        if (macAddress.isEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                macAddress = getMacAddressAsync()
            }
        }
    }

    internal suspend fun getMacAddressAsync(): String = withContext(Dispatchers.IO) {
        try {
            // For example, bytes 0x0A and 0x1B become "0A:1B"; a missing wlan0 or any exception
            // yields "".
            NetworkInterface.getNetworkInterfaces().toList()
                .firstOrNull { it.name.equals("wlan0", ignoreCase = true) }
                ?.hardwareAddress
                ?.joinToString(":") { "%02X".format(it) }
                ?: ""
        } catch (e: Exception) {
            ""
        }
    }

}
