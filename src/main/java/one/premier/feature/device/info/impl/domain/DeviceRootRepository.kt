/*
 * Declares a single root status flag, which DeviceRootInteractor reads on each access.
 */
package one.premier.feature.device.info.impl.domain

internal interface DeviceRootRepository {

    val isDeviceRooted: Boolean
}
