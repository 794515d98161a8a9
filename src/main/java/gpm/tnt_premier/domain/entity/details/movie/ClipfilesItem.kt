/*
 * Holds one clip-file entry parsed from JSON by Gson. Every field is a nullable String, so numbers
 * such as bitrate, fps or fileSize, and flags such as encrypt, reach callers as raw text to be
 * parsed by whoever reads them. Only picture is mutable, so it can be set after parsing.
 */
package gpm.tnt_premier.domain.entity.details.movie

import com.google.gson.annotations.SerializedName

data class ClipfilesItem(

    @field:SerializedName("isDownload")
    val isDownload: String?,

    @field:SerializedName("preview")
    val preview: String?,

    @field:SerializedName("code")
    val code: String?,

    @field:SerializedName("CGMSA")
    val cgmsa: String?,

    @field:SerializedName("fps")
    val fps: String?,

    @field:SerializedName("maxBitrate")
    val maxBitrate: String?,

    @field:SerializedName("macrovision")
    val macrovision: String?,

    @field:SerializedName("bitrate")
    val bitrate: String?,

    @field:SerializedName("elapseTime")
    val elapseTime: String?,

    @field:SerializedName("formatOf3D")
    val formatOfD: String?,

    @field:SerializedName("fileSize")
    val fileSize: String?,

    @field:SerializedName("analogOutputEnable")
    val analogOutputEnable: String?,

    @field:SerializedName("encrypt")
    val encrypt: String?,

    @field:SerializedName("uploadType")
    val uploadType: String?,

    @field:SerializedName("definition")
    val definition: String?,

    @field:SerializedName("ID")
    val id: String?,

    @field:SerializedName("HDCPEnable")
    val hDCPEnable: String?,

    @field:SerializedName("dimension")
    val dimension: String?,

    @field:SerializedName("fileFormat")
    val fileFormat: String?,

    @field:SerializedName("videoCodec")
    val videoCodec: String?,

    @field:SerializedName("picture")
    var picture: Picture? = null
)
