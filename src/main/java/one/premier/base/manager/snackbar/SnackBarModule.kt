/*
 * Registers one shared SnackbarManagerImpl in Koin, resolved through the SnackbarManager
 * interface.
 */
package one.premier.base.manager.snackbar

import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

public val snackBarModule: Module = module {
    singleOf(::SnackbarManagerImpl) {
        bind<SnackbarManager>()
    }
}
