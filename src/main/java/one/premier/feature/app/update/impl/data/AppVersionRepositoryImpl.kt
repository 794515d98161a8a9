/*
 * Chooses the update type by comparing the running app version, read from the config feature,
 * against optional force and soft minimum versions, using the injected version strategy.
 */
package one.premier.feature.app.update.impl.data

import one.premier.core.config.ConfigFeature
import one.premier.feature.app.update.impl.data.appversion.AppVersionStrategy
import one.premier.feature.app.update.impl.domain.entity.UpdateType
import one.premier.feature.app.update.impl.domain.repository.AppVersionRepository

internal class AppVersionRepositoryImpl(
    private val configFeature: ConfigFeature,
    private val appVersionStrategy: AppVersionStrategy
) : AppVersionRepository {

    override fun getUpdateType(
        forceUpdateMinVersion: String?,
        softUpdateMinVersion: String?
    ): UpdateType {
        val appVersion = configFeature.version.name
        // A null minimum falls back to the current version itself. With the platform strategy,
        // equal versions never need an update, so that tier is skipped.
        val forceTargetVersion = forceUpdateMinVersion ?: appVersion
        val softTargetVersion = softUpdateMinVersion ?: appVersion
        // Force is checked first, so a version below both minimums gets FORCE_UPDATE. For example,
        // with force 1.2 and soft 2.0, app 1.0 gives FORCE_UPDATE and app 1.5 gives SOFT_UPDATE.
        return when {
            appVersionStrategy.isNeedUpdate(appVersion, forceTargetVersion) ->
                UpdateType.FORCE_UPDATE

            appVersionStrategy.isNeedUpdate(appVersion, softTargetVersion) ->
                UpdateType.SOFT_UPDATE

            else -> UpdateType.NO_UPDATE
        }
    }

}
