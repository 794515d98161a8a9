package gpm.tnt_premier.objects

import gpm.tnt_premier.objects.video.VideoData

fun FilmVideo?.getRelationType(): String? {
    return this?.typeInfo
}

/**
 * Returns an empty string, not null, when there is no filmVideo or typeInfo.
 */
fun VideoData.getRelationType(): String {
    return this.filmVideo?.getRelationType() ?: ""
}


fun String?.canHaveProgress(): Boolean {
    // A null type never has progress, and neither do teasers or trailers.
    val value = this ?: return false
    return value != FilmVideo.Type.TEASER.code && value != FilmVideo.Type.TRAILER.code
}

fun FilmVideo.getAccessType(): FilmVideo.AccessType? {
    return FilmVideo.AccessType.from(this.access ?: "")
}

/**
 * Adds a pipe only when relationType is non-empty. For example, ("movie", "trailer") gives
 * "movie|trailer" and ("movie", null) gives "movie".
 */
fun getFullContentType(contentType: String? = null, relationType: String? = null): String {
    if (relationType.isNullOrEmpty()) {
        return contentType ?: ""
    }
    return (contentType ?: "") + "|" + relationType
}

fun String?.isExclusiveType(): Boolean {
    return this == FilmVideo.Type.EXCLUSIVE.code
}

fun String?.isTrailerType(): Boolean {
    return this == FilmVideo.Type.TRAILER.code
}
