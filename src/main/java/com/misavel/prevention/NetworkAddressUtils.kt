/*
 * Reads Wi-Fi network details and turns them into strings: IPv4 addresses from WifiManager
 * connection and DHCP info, and the Wi-Fi MAC address. For the MAC, the platform value is used
 * first. If that value equals the default constant, the code falls back to the sysfs address file
 * and then to the wlan0 network interface. Each lookup returns null instead of throwing on
 * failure, except getInterfaceMacAddress, which lets SocketException through to its callers.
 */
package com.misavel.prevention

import android.net.wifi.WifiManager
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.net.NetworkInterface
import java.net.SocketException
import java.nio.charset.Charset
import java.util.Collections
import java.util.Locale

internal object NetworkAddressUtils {
    /**
     * A null manager or missing connection info yields null, because of the safe-call chain.
     */
    fun getIpAddress(wifiManager: WifiManager?): String? =
        wifiManager?.connectionInfo?.ipAddress?.formatIpv4Address()

    fun getGatewayAddress(wifiManager: WifiManager?): String? =
        wifiManager?.dhcpInfo?.gateway?.formatIpv4Address()

    fun getDns1Address(wifiManager: WifiManager?): String? =
        wifiManager?.dhcpInfo?.dns1?.formatIpv4Address()

    fun getDns2Address(wifiManager: WifiManager?): String? =
        wifiManager?.dhcpInfo?.dns2?.formatIpv4Address()

    /**
     * Returns the Wi-Fi MAC address. When the platform reports the placeholder
     * address, the sysfs file and then the wlan0 interface are tried instead.
     */
    fun getWifiMacAddress(context: AppContextHolder): String? {
        return try {
            var macAddress: String? = DEFAULT_WIFI_MAC_ADDRESS
            val wifiMan = SystemServiceProvider.getWifiManager(context)
            val wifiInf = wifiMan?.connectionInfo
            val wifiMac = wifiInf?.macAddress
            macAddress = wifiMac

            // Fallbacks run only on an exact match with the default constant. If the platform
            // returns null, that null is returned as is.
            if (DEFAULT_WIFI_MAC_ADDRESS == macAddress) {
                var ret: String?
                val platformMacAddress = readWlanAddressFile()
                // An empty line from the file counts as absent, so the interface lookup is tried
                // next.
                ret = if (platformMacAddress?.isNotEmpty() == true) {
                    platformMacAddress
                } else {
                    getWlanMacAddress()
                }

                // If both fallbacks produce nothing, the default constant is returned rather than
                // null.
                macAddress = if (ret?.isNotEmpty() == true) {
                    ret
                } else {
                    DEFAULT_WIFI_MAC_ADDRESS
                }
            }

            macAddress
        } catch (_: Throwable) {
            null
        }
    }

    fun readWlanAddressFile(): String? {
        return try {
            val reader = BufferedReader(
                InputStreamReader(
                    FileInputStream(WLAN0_MAC_ADDRESS_FILE),
                    Charset.defaultCharset()
                )
            )
            // Only the first line is read, and use closes the reader even if reading fails. A
            // missing or unreadable file ends in the catch and returns null.
            val macAddress = reader.use { it.readLine() }
            macAddress
        } catch (_: Throwable) {
            null
        }
    }

    fun getWlanMacAddress(): String? {
        var macAddress: String? = null
        try {
            // The first attempt looks up the interface by its exact name. Any exception is
            // swallowed, so the scan below still runs.
            val connection: NetworkInterface? = NetworkInterface.getByName("wlan0")
            if (connection != null) {
                macAddress = getInterfaceMacAddress(connection)
            }
        } catch (ignored: Exception) {
        }

        if (macAddress == null) {
            try {
                val networkInterface: List<NetworkInterface> =
                    Collections.list(NetworkInterface.getNetworkInterfaces())
                // The second attempt scans every interface and matches the name
                // case-insensitively, taking the first match.
                val index = networkInterface.indexOfFirst { wlan ->
                    wlan.name.equals("wlan0", ignoreCase = true)
                }
                if (index > -1) {
                    val connectionAttempt = networkInterface[index]
                    macAddress = getInterfaceMacAddress(connectionAttempt)
                }
            } catch (ignored: Exception) {
            }
        }

        return macAddress
    }

    @Throws(SocketException::class)
    fun getInterfaceMacAddress(networkInterface: NetworkInterface): String? {
        val macAddressBytes = networkInterface.hardwareAddress
        // A null or empty hardware address gives null. Otherwise the bytes are handed to ByteUtils
        // with ':' as the separator.
        return if (macAddressBytes?.isNotEmpty() == true) {
            ByteUtils.toHexStringWithSeparator(macAddressBytes, ':')
        } else {
            null
        }
    }

    /**
     * The least significant byte is printed first. For example, 0x0101A8C0 becomes 192.168.1.1.
     * Locale.ENGLISH keeps the digits ASCII whatever the device locale.
     */
    fun Int.formatIpv4Address(): String =
        String.format(
            Locale.ENGLISH,
            "%d.%d.%d.%d",
            this.and(0xff),
            (this.shr(8).and(0xff)),
            (this.shr(16).and(0xff)),
            (this.shr(24).and(0xff))
        )

    private const val DEFAULT_WIFI_MAC_ADDRESS = "02:00:00:00:00:00"
    private const val WLAN0_MAC_ADDRESS_FILE = "/sys/class/net/wlan0/address"
}
