/*
 * Declares field injection into PrimaryComponentController for the components that extend this
 * interface.
 */
package tech.galvatix.player.internal.core.di

import tech.galvatix.player.internal.core.component.controller.PrimaryComponentController

internal interface BasePlayerComponent {
    fun inject(componentController: PrimaryComponentController)
}
