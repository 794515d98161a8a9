/*
 * Associates each ad media kind with the MIME type strings that identify it.
 */
package ru.valvoro.models

enum class AdMediaFileType(val mimeTypes: List<String>) {
    VPAID(
        listOf(
            "application/javascript", "application/x-javascript",
            "text/javascript", "text/javascript1.0", "text/javascript1.2",
            "text/javascript1.3", "text/javascript1.4", "text/javascript1.5",
            "text/jscript", "text/x-javascript"
        )
    ),
    VIDEO(listOf("video/mp4")),
    MRAID(listOf("text/html")),
    /**
     * Has an empty list, so no type string maps to it.
     */
    NOT_SUPPORTED(listOf());
}
