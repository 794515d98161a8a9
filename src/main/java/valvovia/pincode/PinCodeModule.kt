package valvovia.pincode

import one.premier.base.injector.AbstractModule
import one.premier.features.pincode.domain.ContentAccessManager

/**
 * Injector module block of the pin code feature's Initializer. Kind 2, the only one: one shared
 * ContentAccessManager, for the classes that take it through Injector.inject.
 */
class PinCodeModule(private val kind: Int) : (AbstractModule) -> Unit {
    override fun invoke(module: AbstractModule) {
        module.single<ContentAccessManager> { ContentAccessManager() }
    }
}
