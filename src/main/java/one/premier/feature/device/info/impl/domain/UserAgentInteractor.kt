/*
 * Builds the user agent from the persisted device type and the app version name. A type containing
 * tv in any letter case selects the TV template, and the template's %s receives the version name.
 */
package one.premier.feature.device.info.impl.domain

import one.premier.core.config.ConfigFeature

internal class UserAgentInteractor(
    private val deviceTypeInteractor: DeviceTypeInteractor,
    private val configFeature: ConfigFeature,
) {

    fun getUserAgent(): String = deviceTypeInteractor
        .deviceType
        .run {
            when {
                contains(other = "tv", ignoreCase = true) -> "premier-one-AndroidTV-%s"
                else -> "premier-one-Android-%s"
            }
        }
        .format(configFeature.version.name)

    companion object
}
