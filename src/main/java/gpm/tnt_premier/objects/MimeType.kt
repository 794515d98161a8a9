package gpm.tnt_premier.objects

/**
 * MIME types of config images, by the string in their mime field.
 */
enum class MimeType(val value: String) {
    MIME_ANY("image/*"),
    MIME_PNG("image/png"),
    MIME_GIF("image/gif"),
    MIME_LOTTIE("application/json");

    companion object {
        /** Null or an unknown type gives null. */
        fun from(mime: String?): MimeType? = entries.firstOrNull { it.value == mime }
    }
}

/**
 * MIME_ANY counts as an image, as PNG does. Other types do not.
 */
fun MimeType.isImageMime(): Boolean {
    return this == MimeType.MIME_ANY || this == MimeType.MIME_PNG
}
