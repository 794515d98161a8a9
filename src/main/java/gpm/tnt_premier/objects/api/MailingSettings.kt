/*
 * Gson-mapped mailing settings with an email, an optional subscribed flag and a list of
 * MailSubscription entries.
 */
package gpm.tnt_premier.objects.api

import com.google.gson.annotations.SerializedName

class MailingSettings (
    @SerializedName("email")
    val email: String?,
    @SerializedName("is_subscribed")
    val isSubscribed: Boolean? = null,
    @SerializedName("mail_subscriptions_settings")
    val subscriptions: List<MailSubscription>?
)
