/*
 * Wraps a suspending emit of null on the toggle source as a callable object.
 */
package valvovia

import gpm.tnt_premier.handheld.presentationlayer.components.handler.ToggleInteractionSource

/**
 * Resumes [ToggleInteractionSource.emit] on [source].
 */
internal class ToggleEmitContinuation(
	private val source: ToggleInteractionSource,
) {
	suspend operator fun invoke(): Any? {
		return source.emit(null)
	}
}
