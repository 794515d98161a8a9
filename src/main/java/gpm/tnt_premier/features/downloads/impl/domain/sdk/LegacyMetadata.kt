package gpm.tnt_premier.features.downloads.impl.domain.sdk

/**
 * Metadata in the old stored format: the current JSON nested as a string in dataString, with the
 * license url and token kept in the wrapper.
 */
internal data class LegacyMetadata(
    val dataString: String? = null,
    val licenseUrl: String? = null,
    val licenseToken: String? = null,
)
