/*
 * Registers the onboarding module with the injector when the initializer framework calls create,
 * and returns the module the registration gives back.
 */
package one.premier.features.onboarding

import android.content.Context
import valvovia.onboarding.OnboardingModule
import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

class Initializer : AbstractInitializer<AbstractModule>() {
    override fun create(context: Context): AbstractModule {
        return Injector.register(OnboardingModule(0))
    }
}
