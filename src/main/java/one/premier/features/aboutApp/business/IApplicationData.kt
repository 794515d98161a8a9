/*
 * Contract for supplying application and device details as plain strings, plus the current network
 * type.
 */
package one.premier.features.aboutApp.business

import gpm.tnt_premier.objects.NetworkType

interface IApplicationData {
    fun name(): String
    fun versionOS(): String
    fun buildLabel(): String
    fun deviceId(): String
    fun networkType(): NetworkType
}
