/*
 * Registers one shared SnackbarBusImpl as the ISnackbarBus singleton for Koin.
 */
package one.premier.base.composekit.presentationlayer.snackbar

import org.koin.dsl.module

val snackBarBusModule = module {
    single<ISnackbarBus> { SnackbarBusImpl() }
}
