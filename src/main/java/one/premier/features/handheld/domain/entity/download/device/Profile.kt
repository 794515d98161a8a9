/*
 * Gson model of one profile entry, with each property bound to the JSON key named in its
 * annotation.
 */
package one.premier.features.handheld.domain.entity.download.device

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.features.downloads.renritec.data.model.DownloadableDeviceResponse.Avatar

/**
 * Every property is nullable and defaults to null, so a missing key leaves that property null.
 */
data class Profile(
    @SerializedName("protected") val jsonMemberProtected: Boolean? = null,
    @SerializedName("restriction") val restriction: String? = null,
    @SerializedName("main") val main: Boolean? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("avatar") val avatar: Avatar? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("child") val child: Boolean? = null
)
