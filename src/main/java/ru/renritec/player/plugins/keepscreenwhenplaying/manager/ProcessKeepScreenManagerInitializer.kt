/*
 * Runs ProcessKeepScreenManager's setup through AndroidX App Startup, so the activity watcher is
 * registered at process start, before activities resume. It rejects lazy initialization and
 * declares no dependencies on other initializers.
 */
package ru.renritec.player.plugins.keepscreenwhenplaying.manager

import android.content.Context
import androidx.startup.AppInitializer
import androidx.startup.Initializer

internal class ProcessKeepScreenManagerInitializer : Initializer<ProcessKeepScreenManager> {

    override fun create(context: Context): ProcessKeepScreenManager {

        // isEagerlyInitialized is true only when App Startup found this class under
        // InitializationProvider in the manifest. Otherwise, check throws IllegalStateException
        // with the message below.
        check(AppInitializer.getInstance(context).isEagerlyInitialized(ProcessKeepScreenManagerInitializer::class.java)) {
            """ProcessKeepScreenManagerInitializer cannot be initialized lazily.
               Please ensure that you have:
               <meta-data
                   android:name='ru.renritec.player.plugins.keepscreenwhenplaying.manager.ProcessKeepScreenManagerInitializer'
                   android:value='androidx.startup' />
               under InitializationProvider in your AndroidManifest.xml"""
        }

        // Registers the lifecycle watcher, then returns the singleton itself as the initialized
        // component.
        return ProcessKeepScreenManager
            .apply { initialize(context) }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
