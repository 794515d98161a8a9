package one.premier.features.player.data.content

/**
 * Kind of media a player opens. Names match VideoData's TYPE_* strings ("COMMON", "PLAYLIST",
 * "CHANNELS", "DOWNLOAD"); fromString maps one of those back, and anything else to COMMON.
 */
enum class MediaType {
    COMMON,
    PLAYLIST,
    CHANNELS,
    DOWNLOAD;

    companion object {
        fun fromString(value: String?): MediaType =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: COMMON
    }
}
