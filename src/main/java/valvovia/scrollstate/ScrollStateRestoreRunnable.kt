package valvovia.scrollstate

import one.premier.base.injector.AbstractModule
import one.premier.features.push.AbstractPushManager
import one.premier.features.push.Engines
import one.premier.features.push.altcraft.api.AltcraftPushManager
import one.premier.features.push.altcraft.api.BuildConfig

/**
 * Injector module block of the Altcraft push feature's Initializer. Kind 5, the only one: one
 * shared AltcraftPushManager as the AbstractPushManager (InitializationListener injects it), on
 * the engine BuildConfig.PUSH_ENGINE names, as altCraftModule binds it for Koin.
 */
class ScrollStateRestoreRunnable(private val kind: Int) : (AbstractModule) -> Unit {
    override fun invoke(module: AbstractModule) {
        module.single<AbstractPushManager> {
            AltcraftPushManager(engine = Engines.valueOf(BuildConfig.PUSH_ENGINE.uppercase()))
        }
    }
}
