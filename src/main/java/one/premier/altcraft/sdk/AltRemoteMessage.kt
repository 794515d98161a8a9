package one.premier.altcraft.sdk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A push message sent through Altcraft, as a [MessageAdapter] reads it from its push engine:
 * what the notification shows, and the Altcraft data that comes with it. Parcelable, so the
 * notification built from it can carry it back when opened.
 */
@Parcelize
data class AltRemoteMessage(
    val title: String?,
    val body: String?,
    val imageUrl: String?,
    val channelId: String?,
    val data: Data?,
) : Parcelable {

    /**
     * Altcraft's data of a message. The adapters fill profile_id, date_time and hub_link; the other
     * fields are null unless an adapter sets them.
     */
    @Parcelize
    data class Data(
        val profile_id: String? = null,
        val date_time: String? = null,
        val hub_link: HubLink? = null,
        val deviceId: String? = null,
        val dbId: String? = null,
        val ageRestrictions: String? = null,
    ) : Parcelable

    /**
     * Altcraft's links for the message events: [open] is called when the notification is opened,
     * [ack] when the message is delivered.
     */
    @Parcelize
    data class HubLink(
        val open: String?,
        val ack: String?,
    ) : Parcelable
}
