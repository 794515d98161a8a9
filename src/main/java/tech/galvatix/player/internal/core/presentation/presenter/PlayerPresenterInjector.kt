/*
 * Lets an implementer receive the presenter through inject.
 */
package tech.galvatix.player.internal.core.presentation.presenter

internal interface PlayerPresenterInjector {
    fun inject(presenter: PlayerPresenterInput)
}
