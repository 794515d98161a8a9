/*
 * Builds the ConfigFeature from constructor flags, version data and the Android OS release.
 */
package one.premier.core.config.impl

import android.os.Build
import one.premier.core.config.ConfigFeature
import one.premier.core.config.entity.Version
import one.premier.core.config.impl.domain.AppConfigInteractor

internal class ConfigFeatureImpl(
    appConfigInteractor: AppConfigInteractor,
    override val platform: String,
    override val flavor: String,
    override val buildType: String,
    override val isDebug: Boolean,
    override val isDev: Boolean,
    override val isLogEnabled: Boolean,
    override val isTvBuild: Boolean,
) : ConfigFeature {
    /**
     * Evaluated once at construction; later changes are not reflected.
     */
    override val applicationId: String = appConfigInteractor.getAppId()
    override val version: Version = appConfigInteractor.getVersion()
    /**
     * For platform "Android" and release "14" this gives "Android 14". orEmpty turns a null
     * release into "".
     */
    override val osVersion: String = "$platform ${Build.VERSION.RELEASE.orEmpty()}"
    override val versionShort: String = Build.VERSION.RELEASE.orEmpty()
    /**
     * isRelease and isProd are derived as exact negations of isDebug and isDev, so the pairs can
     * never disagree.
     */
    override val isRelease: Boolean = !isDebug
    override val isProd: Boolean = !isDev
}
