package gpm.tnt_premier.objects

/**
 * MIME_ANY counts as an image, as PNG does. Other types do not.
 */
fun MimeType.isImageMime(): Boolean {
    return this == MimeType.MIME_ANY || this == MimeType.MIME_PNG
}
