/*
 * Gson-mapped mail subscription entry; its integer disabled flag is private and read only through
 * isEnabled.
 */
package gpm.tnt_premier.objects.api

import com.google.gson.annotations.SerializedName

class MailSubscription(
    @SerializedName("resource_id")
    val resourceId: Int?,
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("is_disabled")
    private val isDisabled: Int?
) {

    /**
     * True only when is_disabled is present and equals 0, so null gives false.
     */
    fun isEnabled() : Boolean {
        return isDisabled != null && isDisabled == 0
    }
}
