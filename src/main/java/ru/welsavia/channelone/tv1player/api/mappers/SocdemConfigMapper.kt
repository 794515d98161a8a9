/*
 * Turns an optional socdem config entry into a Socdem. The API URL and token are copied as they
 * are, and the list of colon-separated strings becomes a key-to-value map.
 */
package ru.welsavia.channelone.tv1player.api.mappers

import ru.welsavia.channelone.tv1player.api.entries.SocdemEntry
import ru.welsavia.channelone.tv1player.api.model.Socdem
import ru.welsavia.channelone.tv1player.util.Loggi

internal object SocdemConfigMapper {
    /**
     * A null entry, or a null or empty list, gives null URL/token as applicable and an empty map
     * through orEmpty.
     */
    fun map(socdemEntry: SocdemEntry?): Socdem {
        return Socdem(
            apiUrl = socdemEntry?.apiUrl,
            token = socdemEntry?.token,
            // Each element is expected in "key:value" form
            socdemParamsMap = socdemEntry?.map?.takeIf { it.isNotEmpty() }
                ?.mapNotNull {
                    // A null element gives a null split and is dropped. Any element that does not
                    // split into exactly two parts is logged and dropped, e.g. "a:b:c" gives 3
                    // parts.
                    val splitParts = it?.split(":")
                    if (splitParts != null) {
                        if (splitParts.size != 2) {
                            Loggi.w(
                                "SOCDEM",
                                "Incorrect element, size is ${splitParts.size}"
                            )
                            null
                        } else {
                            // Example: "age:18" maps "age" to "18". If a key repeats, toMap keeps
                            // the last value.
                            splitParts[0] to splitParts[1]
                        }
                    } else {
                        null
                    }
                }
                ?.toMap(HashMap())
                .orEmpty()
        )
    }
}
