/*
 * Immutable snapshot of recent manifest URLs, CDN hosts and load failures, with the newest failure
 * exposed on its own.
 */
package one.premier.features.player.errors

data class PlayerErrorData(
    val sourceManifestUrls: List<String> = emptyList(),
    val primaryCdnHost: String? = null,
    val currentCdnHost: String? = null,
    val lastLoadErrors: List<PlayerLoadErrorData> = emptyList(),
) {
    val lastLoadError get() = lastLoadErrors.lastOrNull()
}
