/*
 * Declares a Koin module for the notifications feature that currently registers no definitions.
 */
package one.premier.features.notifications

import org.koin.core.module.Module
import org.koin.dsl.module

val notificationsModule: Module = module {

}
