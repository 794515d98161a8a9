/*
 * Builds a media file description from one MediaFile element. Attributes become typed fields with
 * zero, false or empty defaults, and the element text becomes the URL. The MIME type together with
 * apiFramework decides the FileType.
 */
package ru.valvoro.models

import org.xmlpull.v1.XmlPullParser

class MediaFile(
    val ID: String,
    val url: String,
    val mimeType: String,
    val width: Double,
    val height: Double,
    val bitrate: Double,
    val maintainAspectRatio: Boolean,
    val scalable: Boolean,
    val fileType: FileType
) {

    companion object {

        fun createFromXml(parser: XmlPullParser): MediaFile {
            parser.require(XmlPullParser.START_TAG, null, "MediaFile")
            val id = parser.getAttributeValue(null, "id") ?: ""
            val mimeType = parser.getAttributeValue(null, "type") ?: ""
            // A missing or non-numeric size or bitrate becomes 0.0 rather than failing the parse.
            val width: Double = parser.getAttributeValue(null, "width")?.toDoubleOrNull() ?: 0.0
            val height: Double = parser.getAttributeValue(null, "height")?.toDoubleOrNull() ?: 0.0
            val bitrate: Double = parser.getAttributeValue(null, "bitrate")?.toDoubleOrNull() ?: 0.0
            // Kotlin toBoolean is true only for "true" in any letter case, so "1" reads as false.
            val maintainAspectRatio = (parser.getAttributeValue(null, "maintainAspectRatio"))?.toBoolean() ?: false
            val scalable = (parser.getAttributeValue(null, "scalable"))?.toBoolean() ?: false
            val apiFramework = parser.getAttributeValue(null, "apiFramework") ?: ""
            // All attributes are read before this call because XmlPullParser exposes attributes
            // only while positioned on the start tag.
            val url = VAST.readText(parser).trim()
            val fileType: FileType = when {
                FileType.VIDEO.mimeTypes.contains(mimeType) -> FileType.VIDEO
                FileType.MRAID.mimeTypes.contains(mimeType) -> FileType.MRAID
                // A script MIME type counts as VPAID only when apiFramework is exactly "VPAID";
                // otherwise the file is NOT_SUPPORTED.
                FileType.VPAID.mimeTypes.contains(mimeType) && (apiFramework == "VPAID") -> FileType.VPAID
                else -> FileType.NOT_SUPPORTED
            }
            return MediaFile(
                id, url, mimeType, width, height, bitrate, maintainAspectRatio, scalable, fileType
            )
        }

    }

}
