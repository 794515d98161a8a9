package valvovia.altcraftfms

import one.premier.altcraft.fms.FmsMessageAdapter
import one.premier.altcraft.sdk.MessageAdapter
import one.premier.base.injector.AbstractModule

/**
 * Injector module block of the Altcraft Firebase feature's Initializer. Kind 4, the only one:
 * one shared FmsMessageAdapter as the MessageAdapter, as altCraftModule binds it for Koin.
 */
class AltcraftFmsModuleDefinition(private val kind: Int) : (AbstractModule) -> Unit {
    override fun invoke(module: AbstractModule) {
        module.single<MessageAdapter> { FmsMessageAdapter() }
    }
}
