/*
 * Exposes the resizer authority, multiplier and quality settings as flows, each function resolving
 * its provider through Injector. The current-value getters return the provider's own flow, while
 * the list and set functions wrap a single provider call in a cold flow.
 */
package one.premier.base.imageloader.businesslayer.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import one.premier.base.imageloader.businesslayer.objects.ResizerAuthority
import one.premier.base.imageloader.businesslayer.providers.IResizerAuthorityProvider
import one.premier.base.imageloader.businesslayer.providers.IResizerMultiplierProvider
import one.premier.base.imageloader.businesslayer.providers.IResizerQualityProvider
import one.premier.base.injector.Injector

/**
 * Injector is consulted when this function is called, not when the flow is collected, and the
 * provider's flow is returned as is.
 */
fun getCurrentResizerAuthority(): Flow<ResizerAuthority> =
    Injector.inject<IResizerAuthorityProvider>().get()

fun getCurrentResizerMultiplier(): Flow<Float> =
    Injector.inject<IResizerMultiplierProvider>().get()

fun getCurrentResizerQuality(): Flow<Int> =
    Injector.inject<IResizerQualityProvider>().get()

/**
 * Injection and all() rerun on every collection, and the one emitted list may be null.
 */
fun getResizerAuthorities(): Flow<List<ResizerAuthority>?> = flow {
    val provider = Injector.inject<IResizerAuthorityProvider>()
    emit(provider.all())
}

fun getResizerMultipliers(): Flow<List<Float>?> = flow {
    val provider = Injector.inject<IResizerMultiplierProvider>()
    emit(provider.all())
}

fun getResizerQualities(): Flow<List<Int>?> = flow {
    val provider = Injector.inject<IResizerQualityProvider>()
    emit(provider.all())
}

/**
 * true is emitted only after set returns; if set throws, the flow fails with that error rather
 * than emitting false.
 */
fun setResizerAuthority(value: ResizerAuthority): Flow<Boolean> = flow {
    val provider = Injector.inject<IResizerAuthorityProvider>()
    provider.set(value)
    emit(true)
}

fun setResizerMultiplier(value: Float): Flow<Boolean> = flow {
    val provider = Injector.inject<IResizerMultiplierProvider>()
    provider.set(value)
    emit(true)
}

fun setResizerQuality(value: Int): Flow<Boolean> = flow {
    val provider = Injector.inject<IResizerQualityProvider>()
    provider.set(value)
    emit(true)
}
