/*
 * Function object that passes each AuthLoading.Effect it receives to showEffect on the given
 * AuthLoadingFragment.
 */
package ru.evtatia.sdk.auth.loading

internal class ShowEffectReference(
    private val receiver: AuthLoadingFragment
) : (AuthLoading.Effect) -> Unit {

    override fun invoke(effect: AuthLoading.Effect) = receiver.showEffect(effect)
}
