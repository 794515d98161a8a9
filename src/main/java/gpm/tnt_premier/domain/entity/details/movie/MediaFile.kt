/*
 * Holds the details of one media file as read from JSON by Gson, with each property bound to the
 * key named in its aliased SerializedName annotation.
 */
package gpm.tnt_premier.domain.entity.details.movie

import com.google.gson.annotations.SerializedName as b

/**
 * Every property is nullable and defaults to null, so keys missing from the JSON stay null.
 * Numeric-looking values such as bitrate, fileSize and fps are kept as strings, so callers must
 * parse them. The List<Any> fields have untyped elements whose runtime form depends on how Gson
 * reads them.
 */
data class MediaFile(

    @b("preview")

    var preview: String? = null,

    @b("isDownload")

    var isDownload: String? = null,

    @b("code")

    var code: String? = null,

    @b("customFields")

    var customFields: List<Any>? = null,

    @b("maxBitrate")

    var maxBitrate: String? = null,

    @b("bitrate")

    var bitrate: String? = null,

    @b("elapseTime")

    var elapseTime: String? = null,

    @b("multiBitrates")

    var multiBitrates: List<Any>? = null,

    @b("extensionFields")

    var extensionFields: List<Any>? = null,

    @b("formatOf3D")

    var formatOf3D: String? = null,

    @b("encrypt")

    var encrypt: String? = null,

    @b("uploadType")

    var uploadType: String? = null,

    @b("definition")

    var definition: String? = null,

    @b("ID")

    var ID: String? = null,

    @b("dimension")

    var dimension: String? = null,

    @b("videoCodec")

    var videoCodec: String? = null,

    @b("CGMSA")

    var CGMSA: String? = null,

    @b("fps")

    var fps: String? = null,

    @b("macrovision")

    var macrovision: String? = null,

    @b("supportTerminals")

    var supportTerminals: List<Any>? = null,

    @b("fileSize")

    var fileSize: String? = null,

    @b("analogOutputEnable")

    var analogOutputEnable: String? = null,

    @b("HDCPEnable")

    var HDCPEnable: String? = null,

    @b("fileFormat")

    var fileFormat: String? = null,
)
