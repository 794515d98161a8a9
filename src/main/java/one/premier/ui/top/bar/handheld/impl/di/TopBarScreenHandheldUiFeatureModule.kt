/*
 * Registers the handheld top bar feature in Koin as one shared implementation instance for the
 * whole container.
 */
package one.premier.ui.top.bar.handheld.impl.di

import one.premier.ui.top.bar.handheld.TopBarScreenHandheldUiFeature
import one.premier.ui.top.bar.handheld.impl.TopBarScreenHandheldUiFeatureImpl

import org.koin.core.module.Module
import org.koin.dsl.module

val topBarScreenHandheldUiFeatureModule: Module = module {
    single<TopBarScreenHandheldUiFeature> {
        TopBarScreenHandheldUiFeatureImpl()
    }
}
