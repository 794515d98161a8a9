/*
 * Maps one device record from JSON through Gson, binding each property to its key with
 * SerializedName; nested Profile, Avatar and Image mirror the objects at profile, profile.avatar
 * and avatar.image.
 */
package gpm.tnt_premier.features.downloads.renritec.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use, and
 * keys missing from the JSON stay null. Properties typed Any? hold whatever Gson builds for the
 * value, such as a String, Double or map.
 */
data class DownloadableDeviceResponse(
    @SerializedName("applicationVersion")
    val applicationVersion: Any? = null,
    @SerializedName("os")
    val os: Any? = null,
    @SerializedName("osVersion")
    val osVersion: Any? = null,
    @SerializedName("profile")
    val profile: Profile? = null,
    @SerializedName("userAgent")
    val userAgent: String? = null,
    @SerializedName("deviceModel")
    val deviceModel: Any? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("deviceName")
    val deviceName: Any? = null
) {
    data class Avatar(
        @SerializedName("image")
        val image: Image? = null,
        @SerializedName("id")
        val id: Int? = null
    )

    data class Image(
        @SerializedName("mime")
        val mime: String? = null,
        @SerializedName("width")
        val width: Int? = null,
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("height")
        val height: Int? = null
    )

    /**
     * The property name differs from its key; only the SerializedName value has to match the JSON.
     */
    data class Profile(
        @SerializedName("protected")
        val jsonMemberProtected: Boolean? = null,
        @SerializedName("restriction")
        val restriction: String? = null,
        @SerializedName("main")
        val main: Boolean? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("avatar")
        val avatar: Avatar? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("child")
        val child: Boolean? = null
    )
}
