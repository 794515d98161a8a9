/*
 * Suspending task chosen by kind, ignoring its argument for every kind. Kind 0 unbinds the ad SDK
 * player and yields Unit. Kind 1 returns the wlan0 hardware address as hex text. Other kinds yield
 * Unit.
 */
package valvovia

import ru.welsavia.channelone.tv1player.util.Loggi
import ru.renritec.adsdk.sdk.AdSdk
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

class PlayerUnbindAndMacTask(private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                AdSdk.player.unbind()
                Unit
            }
            1 -> {
                // Placeholder MAC returned when wlan0 or its hardware address is unavailable.
                var macAddress = "020000000000"
                // Any exception during the lookup is logged, and the default value set above is
                // returned.
                try {
                    val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                    val iterator = interfaces.iterator()
                    var networkInterface: NetworkInterface

                    // Walks the interfaces until one is named wlan0, ignoring case. If the list
                    // runs out first, the default is returned.
                    do {
                        if (!iterator.hasNext()) {
                            return macAddress
                        }

                        networkInterface = iterator.next()
                    } while (networkInterface.name.lowercase(Locale.ROOT) != "wlan0")

                    val hardwareAddress = networkInterface.hardwareAddress ?: return macAddress
                    // Each byte becomes two uppercase hex digits with no separators. For example,
                    // bytes 0x0A, 0x1B become "0A1B".
                    macAddress = hardwareAddress.joinToString("") { "%02X".format(it) }
                } catch (e: Exception) {
                    Loggi.w("GET_MAC_ERROR", e)
                }
                macAddress
            }
            else -> Unit
        }
    }
}
