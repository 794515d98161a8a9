package ru.valvoro.tvis.models

import org.w3c.dom.Node
import ru.valvoro.tvis.extensions.atXPath
import ru.valvoro.tvis.extensions.getBool
import ru.valvoro.tvis.extensions.getNumber
import ru.valvoro.tvis.extensions.text

/** Represents a VAST `<MediaFile>` element */
class MediaFile(

    /** The file's id */ val ID: String,
    /** Path to the file */ val url: String,
    /** File type */ val type: String,
    /** Width of the file */ val width: Double,
    /** Height of the file */ val height: Double,
    /** File's bitrate */ val bitrate: Double,
    /** `true` to maintain aspect ratio, `false` otherwise */ val maintainAspectRatio: Boolean,
    /** `true` if the file can be scaled, `false` otherwise */ val scalable: Boolean,
    /** Media file type */ val fileType: FileType
) {
    companion object {
        /** Tries to construct an instance of [MediaFile] from an [org.w3c.dom.Node]. */
        fun createFromXml(node: Node): MediaFile {
            // Missing attributes fall back to "", 0.0 or false, so this always returns a
            // MediaFile.
            val id = node.atXPath("@id")?.text() ?: ""
            val url = node.text()?.trim()?.toString() ?: ""
            val type = node.atXPath("@type")?.nodeValue ?: ""
            val width = node.atXPath("@width")?.getNumber() ?: 0.0
            val height = node.atXPath("@height")?.getNumber() ?: 0.0
            val bitrate = node.atXPath("@bitrate")?.getNumber() ?: 0.0
            val maintainAspectRatio = node.atXPath("@maintainAspectRatio")?.getBool() ?: false
            val scalable = node.atXPath("@scalable")?.getBool() ?: false
            val apiFramework = node.atXPath("@apiFramework")?.text() ?: ""
            val nodeType = node.atXPath("@type")?.nodeValue ?: ""

            // Image MIME types are not checked here, so an image file gets NOT_SUPPORTED, unlike
            // FileType.parse. apiFramework "VPAID" makes the file JS whenever the type is neither
            // video nor HTML, for example "application/x-shockwave-flash".
            val fileType = if (nodeType in FileType.VIDEO.mimeTypes) {
                FileType.VIDEO
            } else if (nodeType in FileType.HTML.mimeTypes) {
                FileType.HTML
            } else if (nodeType in FileType.JS.mimeTypes || apiFramework == "VPAID") {
                FileType.JS
            } else {
                FileType.NOT_SUPPORTED
            }

            // type keeps the raw attribute string, and fileType is derived from that same string.
            return MediaFile(id, url, type, width, height, bitrate, maintainAspectRatio, scalable, fileType)
        }
    }
}
