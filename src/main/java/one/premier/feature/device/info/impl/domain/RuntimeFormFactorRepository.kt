/*
 * Declares the device-type string that RuntimeFormFactorInteractor reads again for each detection.
 */
package one.premier.feature.device.info.impl.domain

internal interface RuntimeFormFactorRepository {

    val currentDeviceType: String
}
