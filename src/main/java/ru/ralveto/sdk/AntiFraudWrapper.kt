/*
 * No-op anti-fraud implementation: activate only writes a debug log line, the other calls do
 * nothing, and the device tag is a fixed placeholder.
 */
package ru.ralveto.sdk

import android.content.Context

import ru.ralveto.sdk.log.GidLogger

internal object AntiFraudWrapper : IAntiFraudWrapper {

    override fun activate(context: Context) {
        GidLogger.d("Anti-Fraud disabled")
    }

    override fun sendLogin(userId: String) {
        /* Anti-fraud disabled */
    }

    override fun sendLogout() {
        /* Anti-fraud disabled */
    }

    override fun onActivityCreated() {
        /* Anti-fraud disabled */
    }

    override fun getDeviceTag(): String = "No tag"

}
