package tech.galvatix.player.components.advert.domain.model

/**
 * VAST entity.
 */
internal class Vast(
    val version: String,
    val errors: List<String>?,
    val ads: List<Ad>,
) {

    companion object {
        /** Returns true if [version] is VAST 2.0 or VAST 3.0. */
        fun isSupportedVersion(version: String?): Boolean {
            // Exact string match, so "2", "3.0.0" or null all return false.
            return when (version) {
                "2.0" -> true
                "3.0" -> true
                else -> false
            }
        }
    }
}
