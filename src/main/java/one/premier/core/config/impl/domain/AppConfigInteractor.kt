/*
 * Reads app id, version code and name from VersionRepository, packing code and name into a
 * Version.
 */
package one.premier.core.config.impl.domain

import one.premier.core.config.entity.Version

internal class AppConfigInteractor(
    private val versionRepository: VersionRepository,
) {

    fun getAppId() = versionRepository.appId

    fun getVersion() = Version(
        code = versionRepository.code,
        name = versionRepository.name,
    )
}
