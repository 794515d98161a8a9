package org.koin.androidx.startup

import android.content.Context

import androidx.startup.Initializer

import org.koin.core.Koin
import org.koin.core.annotation.KoinExperimentalAPI
import org.koin.core.context.startKoin

/**
 * Extension point for the Jetpack Startup library allowing lazy automatic initialization of Koin
 */
@KoinExperimentalAPI
class KoinInitializer : Initializer<Koin> {
    /**
     * Starts Koin with the KoinConfiguration taken from the KoinStartup interface Context.
     * the content KoinAppDeclaration.onKoinStartup() is executed during this spot.
     * Context must implements the KoinStartup to have access to the KoinConfiguration.
     */
    override fun create(context: Context): Koin = run {
        // Androidx Startup passes the application context, so the Application class must implement
        // KoinStartup. Otherwise error() throws IllegalStateException.
        if (context !is KoinStartup) {
            // Context must implement KoinStartup interface
            error("Can't start Koin configuration on current Context. Please use KoinStartup interface to define your Koin configuration with.")
        } else {
            // startKoin sets the global Koin context. A second start elsewhere in the process
            // throws.
            startKoin(
                context.onKoinStartup()
            ).koin
        }
    }

    /**
     * List of dependencies with other Initializers - nothing in our case.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
