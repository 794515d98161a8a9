/*
 * Shared logger for this module, tagged "DeviceInfoFeatureImpl" and created lazily on first use.
 */
package one.premier.feature.device.info.impl

import one.premier.logging.entity.Logger

internal val logger: Logger by lazy {
    Logger("DeviceInfoFeatureImpl")
}
