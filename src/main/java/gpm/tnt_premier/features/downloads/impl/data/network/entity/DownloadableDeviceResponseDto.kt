/*
 * Gson maps one device JSON object, with its nested profile, avatar and image, onto these nullable
 * classes. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor and keys missing from the JSON keep null. Fields typed Any? accept any JSON value,
 * which Gson then gives as its default objects such as strings, numbers or maps.
 */
package gpm.tnt_premier.features.downloads.impl.data.network.entity

import com.google.gson.annotations.SerializedName

data class DownloadableDeviceResponseDto(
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
    val deviceName: Any? = null,
) {
    /**
     * The JSON key "protected" is a Kotlin modifier word, so the property takes another name and
     * SerializedName keeps the mapping.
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

    data class Avatar(
        @SerializedName("image")
        val image: Image? = null,
        @SerializedName("id")
        val id: Int? = null
    )

    /**
     * Mime, size and url belong to one avatar picture, and each stays null when the server leaves
     * it out.
     */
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
}
