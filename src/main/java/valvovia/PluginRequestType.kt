package valvovia

/**
 * Whether a playlist item still has to be fetched by its content plugin. [value] is what is
 * stored in the item's extras; a missing key reads as 0, which is [NONE].
 */
enum class PluginRequestType(val value: Int) {
    NONE(0),
    REQUIRE_REQUEST(1),
    REQUESTED(2),
}
