/*
 * Shared component contract that lets a player component inject a PrimaryComponentController.
 */
package tech.galvatix.player.di

import tech.galvatix.player.components.controller.PrimaryComponentController

internal interface BasePlayerComponent {
    fun inject(componentController: PrimaryComponentController)
}
