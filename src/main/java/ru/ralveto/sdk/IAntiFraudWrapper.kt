/*
 * Anti-fraud hooks for activation, login, logout, activity creation and reading a device tag.
 */
package ru.ralveto.sdk

import android.content.Context

internal interface IAntiFraudWrapper {

    fun activate(context: Context)

    fun sendLogin(userId: String)

    fun sendLogout()

    fun onActivityCreated()

    fun getDeviceTag(): String

}
