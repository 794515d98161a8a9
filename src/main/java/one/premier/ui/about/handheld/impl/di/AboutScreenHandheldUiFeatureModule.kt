package one.premier.ui.about.handheld.impl.di

import one.premier.shared.scope.buildChildFeatureScopeId
import one.premier.shared.scope.getOrCreateLinkedFeatureScope
import one.premier.ui.about.handheld.AboutScreenHandheldUiFeature
import one.premier.ui.about.handheld.impl.AboutScreenHandheldUiFeatureImpl
import one.premier.ui.about.handheld.impl.domain.AboutAnalyticsInteractor
import one.premier.ui.about.handheld.impl.domain.AboutPageItemsInteractor
import one.premier.ui.about.handheld.impl.ui.viewmodel.AboutPageItemsToAboutViewStateConverter
import one.premier.ui.about.handheld.impl.ui.viewmodel.AboutViewModel
import one.premier.ui.about.screen.AboutScreenFeature
import one.premier.ui.about.user.info.AboutUserInfoFeature
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.dsl.onClose
import org.koin.viewmodel.scope.viewModelScope

fun aboutScreenHandheldUiFeatureModule(): Module = module {
    factory<AboutScreenHandheldUiFeature> { AboutScreenHandheldUiFeatureImpl() }
    // The screen's feature scope, the one RootView creates for AboutScreenHandheldUiFeature.
    scope<AboutScreenHandheldUiFeature> {
        // Each feature lives in its own child scope linked to the hosting scope,
        // which takes the host's source value and is closed together with it.
        val aboutScreenFeatureQualifier = named<AboutScreenFeature>()
        scoped<Scope>(aboutScreenFeatureQualifier) {
            getKoin().getOrCreateLinkedFeatureScope(
                buildChildFeatureScopeId(this, aboutScreenFeatureQualifier),
                aboutScreenFeatureQualifier,
                this,
                sourceValue,
                null,
            )
        } onClose { scope ->
            if (scope != null && !scope.closed) {
                // The child scope may already be closed through its link to the host, so it is
                // closed here only while still open.
                scope.close()
            }
        }
        scoped<AboutScreenFeature> {
            // Resolved from the child scope, but cached as scoped here, so every lookup within one
            // host scope returns the same feature instance.
            get<Scope>(aboutScreenFeatureQualifier).get<AboutScreenFeature>()
        }

        val aboutUserInfoFeatureQualifier = named<AboutUserInfoFeature>()
        scoped<Scope>(aboutUserInfoFeatureQualifier) {
            getKoin().getOrCreateLinkedFeatureScope(
                buildChildFeatureScopeId(this, aboutUserInfoFeatureQualifier),
                aboutUserInfoFeatureQualifier,
                this,
                sourceValue,
                null,
            )
        } onClose { scope ->
            if (scope != null && !scope.closed) {
                scope.close()
            }
        }
        scoped<AboutUserInfoFeature> {
            get<Scope>(aboutUserInfoFeatureQualifier).get<AboutUserInfoFeature>()
        }

        factoryOf(::AboutPageItemsInteractor)
        factoryOf(::AboutPageItemsToAboutViewStateConverter)
        // Unlike the factories above, one analytics interactor is shared per host scope.
        scopedOf(::AboutAnalyticsInteractor)
    }
    // Feature scopes are created with the view model archetype, so the view model is resolved in
    // the scope above, holding the features it needs.
    viewModelScope {
        viewModelOf(::AboutViewModel)
    }
}
