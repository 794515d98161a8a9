/*
 * Koin module that binds one shared ToastManagerImpl, built with the Context taken from the
 * container.
 */
package one.premier.base.manager.toast

import org.koin.core.module.Module
import org.koin.dsl.module

val toastModule: Module = module {
    single<ToastManager> {
        ToastManagerImpl(
            context = get()
        )
    }
}
