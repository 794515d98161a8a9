package valvovia

import kotlinx.coroutines.CoroutineScope

import ru.welsavia.channelone.tv1player.util.MacAddressHelper

/** Loads the MAC address and stores it in [MacAddressHelper]. */
val macAddressFetcher: suspend CoroutineScope.() -> Unit = {
    MacAddressHelper.macAddress = MacAddressHelper.getMacAddressAsync()
}
