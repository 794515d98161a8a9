/*
 * Provides this initializer's module by registering a SecurityModule with Injector and returning
 * that registered module; the context argument is not used.
 */
package one.premier.features.push.engine

import android.content.Context

import valvovia.security.SecurityModule

import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

internal class Initializer : AbstractInitializer<AbstractModule>() {

    override fun create(context: Context): AbstractModule {
        return Injector.register(SecurityModule(1))
    }
}
