/*
 * Initializes AltcraftSdk with the application context, then registers a
 * ScrollStateRestoreRunnable with Injector and returns the registered module; the SDK call is made
 * first, before any module is registered.
 */
package one.premier.features.push.altcraft.api

import android.content.Context

import valvovia.scrollstate.ScrollStateRestoreRunnable

import one.premier.altcraft.sdk.AltcraftSdk
import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

internal class Initializer : AbstractInitializer<AbstractModule>() {
    override fun create(context: Context): AbstractModule {
        AltcraftSdk.initialize(context)
        return Injector.register(ScrollStateRestoreRunnable(5))
    }
}
