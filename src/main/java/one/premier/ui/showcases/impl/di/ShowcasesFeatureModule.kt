package one.premier.ui.showcases.impl.di

import one.premier.ui.showcases.ShowcasesFeature
import one.premier.ui.showcases.impl.ShowcasesFeatureImpl

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.bind
import org.koin.dsl.module

internal fun showcasesFeatureModule() = module {
    scope(ShowcasesUiQualifiers.SHOWCASES_UI_FEATURE_SCOPE_QUALIFIER) {
        // One instance per scope, resolvable as ShowcasesFeature as well as the implementation
        // type.
        scopedOf(::ShowcasesFeatureImpl) bind ShowcasesFeature::class
    }
}
