/*
 * Reports a library version, gives enable and disable results through callbacks, and passes on
 * login, logout, activity and device-tag calls.
 */
package ru.ralveto.sdk.datalayer

internal interface IKfpManager {
    fun getLibraryVersion(): String

    fun enableKfp(callback: (success: Boolean, error: Throwable?) -> Unit)

    fun disableKfp(callback: (success: Boolean, error: Throwable?) -> Unit)

    fun sendLogin(userId: String)

    fun sendLogout()

    fun onActivityCreated()

    fun getDeviceTag(): String
}
