/*
 * Provides this initializer's module by registering an AltcraftFmsModuleDefinition with Injector
 * and returning the result; the context argument is not used.
 */
package one.premier.features.push.altcraft.fms

import android.content.Context

import valvovia.altcraftfms.AltcraftFmsModuleDefinition

import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

internal class Initializer : AbstractInitializer<AbstractModule>() {

    override fun create(context: Context): AbstractModule {
        return Injector.register(AltcraftFmsModuleDefinition(4))
    }
}
