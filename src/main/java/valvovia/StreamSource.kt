package valvovia

/**
 * What the player shows: the main video, or the replacement stream while a broadcasting
 * restriction is in force.
 */
enum class StreamSource {
    MAIN_VIDEO,
    REPLACEMENT
}
