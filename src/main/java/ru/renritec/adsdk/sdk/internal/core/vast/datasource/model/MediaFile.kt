/*
 * Maps one MediaFile element. Width, height and bitrate stay as the attribute strings, so callers
 * must convert them and handle missing or malformed values. The type attribute becomes mimeType,
 * and the text body becomes url.
 */
package ru.renritec.adsdk.sdk.internal.core.vast.datasource.model

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "MediaFile", strict = false)
class MediaFile @JvmOverloads constructor(

    @field:Attribute(name = "width", required = false)
    var width: String? = null,

    @field:Attribute(name = "height", required = false)
    var height: String? = null,

    @field:Attribute(name = "bitrate", required = false)
    var bitrate: String? = null,

    @field:Attribute(name = "type", required = false)
    var mimeType: String? = null,

    @field:Text(data = true, required = false)
    var url: String? = null

)
