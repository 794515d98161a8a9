/*
 * Hands the ad SDK a fixed device id captured at construction.
 */
package gpm.tnt_premier

import ru.renritec.adsdk.api.dataproviders.model.DeviceIdProvider

internal class DeviceIdProviderImpl(
    private val deviceId: String
) : DeviceIdProvider {
    override fun getData(): String = deviceId
}
