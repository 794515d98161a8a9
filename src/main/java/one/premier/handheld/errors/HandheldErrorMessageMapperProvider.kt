/*
 * Supplies the ordered list of error message mappers for the handheld app: pin-code, handheld,
 * pages and then base. Each mapper is looked up in the root Koin scope when get() first reads it
 * and is then cached in its Lazy. Every call returns a new list that holds the same four
 * instances.
 */
package one.premier.handheld.errors

import one.premier.base.errors.mapper.BaseErrorMessageMapper
import one.premier.base.errors.mapper.ErrorMessageMapper
import one.premier.features.pages.error.PagesErrorMessageMapper
import one.premier.features.pincode.domain.PinCodeErrorMessageMapper
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

object HandheldErrorMessageMapperProvider {

    /**
     * The Koin instance and its root scope are captured when this object initializes, and only the
     * get<...>() lookup waits until .value is read.
     */
    private val pinCodeMapperLazy: Lazy<PinCodeErrorMessageMapper> =
        KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { scope ->
            lazy(KoinPlatformTools.defaultLazyMode()) { scope.get<PinCodeErrorMessageMapper>() }
        }
    private val handheldMapperLazy: Lazy<HandheldErrorMessageMapper> =
        KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { scope ->
            lazy(KoinPlatformTools.defaultLazyMode()) { scope.get<HandheldErrorMessageMapper>() }
        }
    private val pagesMapperLazy: Lazy<PagesErrorMessageMapper> =
        KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { scope ->
            lazy(KoinPlatformTools.defaultLazyMode()) { scope.get<PagesErrorMessageMapper>() }
        }
    private val baseMapperLazy: Lazy<BaseErrorMessageMapper> =
        KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { scope ->
            lazy(KoinPlatformTools.defaultLazyMode()) { scope.get<BaseErrorMessageMapper>() }
        }

    /**
     * Reading each .value here triggers its Koin lookup on the first call, so a missing definition
     * fails in get() rather than when the object initializes.
     */
    fun get(): List<ErrorMessageMapper> = listOf(
        pinCodeMapperLazy.value,
        handheldMapperLazy.value,
        pagesMapperLazy.value,
        baseMapperLazy.value,
    )
}
