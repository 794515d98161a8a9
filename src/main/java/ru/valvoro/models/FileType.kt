/*
 * Groups MIME types into the formats the code can handle, with NOT_SUPPORTED as the catch-all with
 * an empty list.
 */
package ru.valvoro.models

enum class FileType(val mimeTypes: List<String>) {

    VPAID(
        listOf(
            "application/javascript",
            "application/x-javascript",
            "text/javascript",
            "text/javascript1.0",
            "text/javascript1.2",
            "text/javascript1.3",
            "text/javascript1.4",
            "text/javascript1.5",
            "text/jscript",
            "text/x-javascript",
        )
    ),

    VIDEO(
        listOf(
            "video/mp4",
            "video/webm",
        )
    ),

    MRAID(
        listOf(
            "text/html"
        )
    ),

    NOT_SUPPORTED(listOf());

    companion object {

        /**
         * Matches the exact, case-sensitive MIME string, checking video first, then HTML, then the
         * script types. Unlike MediaFile.createFromXml, it ignores apiFramework, so a script type
         * alone yields VPAID.
         */
        fun parse(type: String?): FileType {
            when {
                type == null -> return NOT_SUPPORTED
                VIDEO.mimeTypes.contains(type) -> return VIDEO
                MRAID.mimeTypes.contains(type) -> return MRAID
                VPAID.mimeTypes.contains(type) -> return VPAID
                else -> return NOT_SUPPORTED
            }
        }

    }

}
