package one.premier.ui.sport.group.handheld.impl.di

import one.premier.features.onboardings.impl.presentation.IOnboardingsObserver
import one.premier.shared.scope.buildChildFeatureScopeId
import one.premier.shared.scope.getOrCreateLinkedFeatureScope
import one.premier.ui.sport.group.handheld.SportGroupScreenHandheldUiFeature
import one.premier.ui.sport.group.handheld.impl.SportGroupScreenHandheldUiFeatureImpl
import one.premier.ui.sport.group.handheld.impl.ui.viewmodel.SportGroupStateToSportGroupViewStateConverter
import one.premier.ui.sport.group.handheld.impl.ui.viewmodel.SportGroupViewModel
import one.premier.ui.sport.group.shared.SportGroupScreenFeature

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.dsl.onClose

// The feature scope that RootView creates for the handheld screen, and the child scope of the shared
// sport group feature linked to it.
private val scopeQualifier = TypeQualifier(SportGroupScreenHandheldUiFeature::class)
private val featureQualifier = TypeQualifier(SportGroupScreenFeature::class)

val sportGroupScreenHandheldUiFeatureModule: Module = module {
    // The fragment resolves the screen from the root scope, before RootView creates the feature scope.
    factory<SportGroupScreenHandheldUiFeature> {
        SportGroupScreenHandheldUiFeatureImpl(
            onboardingsObserver = get(IOnboardingsObserver::class),
        )
    }
    scope(
        qualifier = scopeQualifier,
        scopeSet = {
            // Child feature scope linked to this one; closed together with its definition
            scoped<Scope>(featureQualifier) {
                // The child scope id is built from the same qualifier the child scope is created
                // with.
                val id = buildChildFeatureScopeId(this, featureQualifier)
                getKoin().getOrCreateLinkedFeatureScope(
                    id,
                    featureQualifier,
                    this,
                    sourceValue,
                    null,
                )
            } onClose {
                // onClose can receive null when the Scope was never created; the closed check
                // avoids closing a child that was already closed.
                if (it != null && !it.closed) it.close()
            }
            scoped {
                // SportGroupScreenFeature is resolved from the child scope, not this one, and
                // cached once per parent scope.
                get<Scope>(featureQualifier).get<SportGroupScreenFeature>()
            }
            factoryOf(::SportGroupStateToSportGroupViewStateConverter)
            viewModelOf(::SportGroupViewModel)
        },
    )
}
