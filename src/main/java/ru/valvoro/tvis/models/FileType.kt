package ru.valvoro.tvis.models

/**
 * Types match by exact, case-sensitive string equality, so "video/mp4; codecs=avc1" is not VIDEO.
 */
enum class FileType(val mimeTypes: List<String>) {
    /** Represents a JS file [MediaFile.type] value */
    JS(listOf(
        "application/javascript",
        "application/x-javascript",
        "text/javascript",
        "text/javascript1.0",
        "text/javascript1.2",
        "text/javascript1.3",
        "text/javascript1.4",
        "text/javascript1.5",
        "text/jscript",
        "text/x-javascript"
    )),
    /** Represents a video file [MediaFile.type] value */
    VIDEO(listOf(
        "video/mp4"
    )),
    /** Represents an image file [MediaFile.type] value  */
    IMAGE(listOf(
        "image/bmp",
        "image/gif",
        "image/jpeg",
        "image/png"
    )),
    /** Represents an HTML file [MediaFile.type] value */
    HTML(listOf(
        "text/html"
    )),
    /** Any file that is not mentioned above */
    NOT_SUPPORTED(listOf());

    companion object {
        /**
         * Null or unlisted types give NOT_SUPPORTED. Each MIME string is listed under only one
         * constant, so the check order does not change the result.
         */
        fun parse(type: String?): FileType {
            return if (type == null) {
                NOT_SUPPORTED
            } else if (type in VIDEO.mimeTypes) {
                VIDEO
            } else if (type in IMAGE.mimeTypes) {
                IMAGE
            } else if (type in HTML.mimeTypes) {
                HTML
            } else if (type in JS.mimeTypes) {
                JS
            } else {
                NOT_SUPPORTED
            }
        }
    }
}
