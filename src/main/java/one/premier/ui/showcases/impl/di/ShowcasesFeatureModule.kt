package one.premier.ui.showcases.impl.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.ui.showcases.ShowcasesFeature
import one.premier.ui.showcases.impl.ShowcasesFeatureImpl

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.dsl.onClose

internal fun showcasesFeatureModule() = module {
    scope(ShowcasesUiQualifiers.SHOWCASES_UI_FEATURE_SCOPE_QUALIFIER) {
        // One instance per scope, resolvable as ShowcasesFeature as well as the implementation
        // type.
        scopedOf(::ShowcasesFeatureImpl) bind ShowcasesFeature::class
        // The controller and its coroutine scope live as long as the feature scope: on close the
        // coroutine scope is cancelled and the controller closed.
        scoped { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) } onClose { it?.cancel() }
        scoped { ShowcasesController(get()) } onClose { it?.close() }
    }
}
