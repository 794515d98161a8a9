/*
 * Supplies the String injected as userAgent, computed by i0.I from the application context.
 */
package tech.galvatix.player.internal.core.di

import android.content.Context

import javax.inject.Singleton

import valvovia.N2.i0

internal class UserAgentModule {

    @Singleton
    fun provideUserAgent(@UndefinedContext context: Context): String {
        return i0.I(context.applicationContext)
    }
}
