/*
 * Read-only description of the running build, platform and OS.
 */
package one.premier.core.config

import one.premier.core.config.entity.Version

interface ConfigFeature {
    val applicationId: String
    val platform: String
    val osVersion: String
    val flavor: String
    val buildType: String
    val version: Version
    val versionShort: String
    val isDev: Boolean
    val isProd: Boolean
    val isDebug: Boolean
    val isRelease: Boolean
    val isLogEnabled: Boolean
    /**
     * Implementers that do not override this report false.
     */
    val isTvBuild: Boolean get() = false
}
