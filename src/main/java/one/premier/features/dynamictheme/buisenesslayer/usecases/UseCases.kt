/*
 * Wraps dynamic-theme operations from the injected theme provider and account manager in cold
 * flows for coroutine callers. Each flow resolves its dependencies and does its work only when
 * collected, then emits exactly one value and completes. Collecting the same flow again repeats
 * the provider call.
 */
package one.premier.features.dynamictheme.buisenesslayer.usecases

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.dynamictheme.DynamicTheme

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import one.premier.base.injector.Injector
import one.premier.features.dynamictheme.buisenesslayer.IThemeProvider

fun getDynamicTheme(): Flow<DynamicTheme?> = flow {
    emit(
        Injector.inject<IThemeProvider>().getDynamicTheme()
    )
}

fun getThemesForMobile() = flow {
    val accountManager = Injector.inject<AccountManager>()
    val provider = Injector.inject<IThemeProvider>()
    // If the provider returns null, it is treated as an empty theme list.
    val list = provider.getDynamicThemes("android") ?: emptyList()
    emit(
        if (accountManager.isChildProfile()) {
            list
        } else {
            emptyList()
        }
    )
}

fun getThemesForTV() = flow {
    val accountManager = Injector.inject<AccountManager>()
    val provider = Injector.inject<IThemeProvider>()
    // This flow differs from the mobile one only in the platform key it passes to the provider.
    val list = provider.getDynamicThemes("android_tv") ?: emptyList()
    emit(
        if (accountManager.isChildProfile()) {
            list
        } else {
            emptyList()
        }
    )
}

fun setDynamicTheme(dynamicTheme: DynamicTheme) = flow {
    Injector.inject<IThemeProvider>().setDynamicTheme(dynamicTheme)
    // This emit runs after the call, so collectors receive true only if setDynamicTheme returns
    // without throwing.
    emit(true)
}
