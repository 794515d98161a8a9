/*
 * Function object that calls back() on the given AuthLoadingFragment when invoked.
 */
package ru.evtatia.sdk.auth.loading

internal class BackReference(
    private val receiver: AuthLoadingFragment
) : () -> Unit {

    override fun invoke() = receiver.back()
}
