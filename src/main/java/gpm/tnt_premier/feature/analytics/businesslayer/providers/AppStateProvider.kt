/*
 * Declares queries about the app's launch state: how a session started from an intent, which store
 * installed the app, and a nullable answer about notification permission.
 */
package gpm.tnt_premier.feature.analytics.businesslayer.providers

import android.content.Intent
import gpm.tnt_premier.feature.analytics.events.appOpen.SessionSource
import gpm.tnt_premier.feature.analytics.events.appOpen.Store

interface AppStateProvider {
    fun getSessionSource(intent: Intent?): SessionSource
    fun getStore(): Store
    fun isNotificationPermitted(): Boolean?
}
