/*
 * Reads the device-type string resource through the application context again on each access, so
 * the value follows the resources in effect at call time.
 */
package one.premier.feature.device.info.impl.data

import android.content.Context
import one.premier.feature.device.info.impl.R
import one.premier.feature.device.info.impl.domain.RuntimeFormFactorRepository

internal class RuntimeFormFactorRepositoryImpl(
    context: Context,
) : RuntimeFormFactorRepository {

    private val applicationContext = context.applicationContext

    override val currentDeviceType: String
        get() = applicationContext.getString(R.string.api_device_type)
}
