/*
 * Koin module that binds PremierProviderInstaller to one shared PremierProviderInstallerImpl
 * instance.
 */
package one.premier.application.security

import one.premier.application.security.api.PremierProviderInstaller
import org.koin.core.module.Module
import org.koin.dsl.module

val providerInstallerModule: Module = module {
    single<PremierProviderInstaller> { PremierProviderInstallerImpl() }
}
