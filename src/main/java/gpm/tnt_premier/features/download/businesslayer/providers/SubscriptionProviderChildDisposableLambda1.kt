/*
 * A no-argument function object whose invoke always throws a plain Exception.
 */
package gpm.tnt_premier.features.download.businesslayer.providers

internal object SubscriptionProviderChildDisposableLambda1 : Function0<Unit> {
    override fun invoke() {
        throw Exception()
    }
}
