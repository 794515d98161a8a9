/*
 * Turns push payloads into AltRemoteMessage values; toData builds the message data from a string
 * map.
 */
package one.premier.altcraft.sdk

import org.json.JSONObject

interface MessageAdapter {
    companion object {
        fun Map<String, String>.toData(): AltRemoteMessage.Data? {
            return runCatching {
                // Without hub_link both links are null; invalid JSON or a missing open or ack key
                // throws, so the whole result becomes null.
                val hubLink = get("hub_link")?.let { JSONObject(it) }
                AltRemoteMessage.Data(
                    profile_id = get("profile_id"),
                    date_time = get("date_time"),
                    hub_link = AltRemoteMessage.HubLink(
                        hubLink?.getString("open"), hubLink?.getString("ack")
                    )
                )
            }.getOrNull()
        }
    }

    fun convert(message: Any?): AltRemoteMessage?
}
