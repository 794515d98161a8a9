package one.premier.features.aboutApp

import org.koin.dsl.module

/**
 * Declares no definitions; the injected dependencies of this feature must be bound in other
 * modules.
 */
val aboutAppModule = module {

}
