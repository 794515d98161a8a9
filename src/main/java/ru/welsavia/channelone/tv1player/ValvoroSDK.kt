/*
 * Sets up the SDK from the host Application. init stores the application so getInstance can return
 * it, then configures logging, registers the app DI component, prepares the MAC address string and
 * GAID, and initializes preferences. getInstance returns null until init has run.
 */
package ru.welsavia.channelone.tv1player

import android.app.Application
import ru.welsavia.channelone.tv1player.di.DIManager
import ru.welsavia.channelone.tv1player.di.component.AppComponent
import ru.welsavia.channelone.tv1player.di.component.ValvoroDIAppComponent
import ru.welsavia.channelone.tv1player.util.GaidProvider
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.MacAddressHelper
import ru.welsavia.channelone.tv1player.util.PreferencesManager

object ValvoroSDK {
    private var application: Application? = null

    @JvmStatic
    fun getInstance(): Application? = application

    @JvmStatic
    fun init(
        applicationContext: Application,
    ) {
        application = applicationContext
        // Logging is set up before setupDI because setupDI writes the registered components to the
        // log. This step sets the app name as the tag and turns logging off.
        setupLogs(applicationContext)
        setupDI()
        setupMacAddress()
        GaidProvider.initGaid(applicationContext)
        setupPreferences(applicationContext)
    }

    private fun setupLogs(applicationContext: Application) {
        Loggi.setTag(applicationContext.getString(R.string.app_name))
        Loggi.setIsEnabled(false)
    }

    private fun setupPreferences(applicationContext: Application) {
        PreferencesManager.init(applicationContext)
    }

    private fun setupDI() {
        DIManager.registerComponent(AppComponent::class.java, ValvoroDIAppComponent())

        Loggi.d("DIManager", DIManager.components.toString())
    }

    private fun setupMacAddress() {
        MacAddressHelper.setupMacAddressString()
    }
}
