/*
 * Builds the device information source by passing the app context, permission checker, SIM
 * accessor, device id provider and build info into a DeviceInfoCollector.
 */
package com.misavel.prevention

internal object DeviceDataInfoFactory {

    fun createDeviceDataInfo(
        appContext: AppContextHolder,
        permissionChecker: PermissionChecker,
        simAccessor: SimAccessor,
        mediaDrmWrapper: DeviceIdProvider2,
        buildWrapper: DeviceBuildInfo
    ): DeviceInfo2 = DeviceInfoCollector(
        appContext = appContext,
        permissionChecker = permissionChecker,
        simAccessor = simAccessor,
        mediaDrmWrapper = mediaDrmWrapper,
        buildWrapper = buildWrapper
    )
}
