/*
 * Resolves the onboarding config controller from Koin's root scope and attaches the caller's
 * coroutine scope to it, either at once or behind a Lazy. The JvmName annotation lets Java call
 * these functions under that class name.
 */
@file:JvmName("OnboardingsConfigControllerKt")

package one.premier.features.onboardings.api.presentation

import kotlinx.coroutines.CoroutineScope
import org.koin.core.Koin
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

/**
 * The assignment replaces any scope set earlier on the returned instance.
 */
fun injectOnboardingsConfigController(scope: CoroutineScope): OnboardingsConfigController {
    return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<OnboardingsConfigController>().apply {
        this.onboardingsConfigControllerScope = scope
    }
}

fun lazyInjectOnboardingsConfigController(scope: CoroutineScope): Lazy<OnboardingsConfigController> {
    val koin: Koin = KoinJavaComponent.getKoin()
    val mode = KoinPlatformTools.defaultLazyMode()
    val rootScope = koin.scopeRegistry.rootScope
    return lazy(mode) {
        rootScope.get<OnboardingsConfigController>()
    }.apply {
        this.value.onboardingsConfigControllerScope = scope
    }
}
