/*
 * Holds a connection to the device's Custom Tabs service so the browser can be warmed up before a
 * tab opens. After bindService succeeds, the connection callback stores the client, calls warmup
 * and opens a session. A disconnect clears both fields, so they are null whenever no service is
 * bound.
 */
package ru.ralveto.sdk.presentationlayer

import android.content.ComponentName
import android.content.Context

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

class GidCustomTabsManager {

    private var customTabsClient: CustomTabsClient? = null
    private var customTabsSession: CustomTabsSession? = null

    private val connection = object : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
            customTabsClient = client
            customTabsClient?.warmup(0)
            customTabsSession = customTabsClient?.newSession(null)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            customTabsClient = null
            customTabsSession = null
        }
    }

    fun bindService(context: Context) {
        // A null package means no Custom Tabs provider was found, and then nothing is bound.
        val packageName = CustomTabsClient.getPackageName(context, null)
        packageName?.let {
            CustomTabsClient.bindCustomTabsService(context, it, connection)
        }
    }

    fun unbindService(context: Context) {
        try {
            // Unbinding a connection that was never bound throws, and that exception is swallowed
            // here.
            context.unbindService(connection)
        } catch (_: Exception) {
        }
    }
}
