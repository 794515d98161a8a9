/*
 * Converts the Wi-Fi manager's integer IP into an InetAddress and names the User-Agent header.
 */
package ru.welsavia.channelone.tv1player.util

import android.net.wifi.WifiManager
import java.net.InetAddress
import java.net.UnknownHostException

object NetworkUtils {

    const val USER_AGENT_HEADER = "User-Agent"

    @Suppress("DEPRECATION")
    fun getDeviceIpAddress(wifi: WifiManager): InetAddress? {
        // This fallback is returned when building the address throws UnknownHostException.
        var result = InetAddress.getByName("10.0.0.2")
        try {
            val ipAddress = wifi.connectionInfo.ipAddress
            // The int stores the low byte first, so for example 0x0100A8C0 becomes bytes C0, A8,
            // 00, 01, which is 192.168.0.1.
            val ipByteArray = byteArrayOf(
                (ipAddress and 0xFF).toByte(),
                (ipAddress shr 8 and 0xFF).toByte(),
                (ipAddress shr 16 and 0xFF).toByte(),
                (ipAddress shr 24 and 0xFF).toByte()
            )
            result = InetAddress.getByAddress(ipByteArray)
        } catch (ex: UnknownHostException) {
            ex.printStackTrace()
        }
        return result
    }
}
