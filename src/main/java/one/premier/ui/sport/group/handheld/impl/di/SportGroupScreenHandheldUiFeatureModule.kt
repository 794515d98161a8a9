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
import org.koin.core.module.dsl.onClose
import org.koin.core.scope.Scope
import org.koin.dsl.module

val sportGroupScreenHandheldUiFeatureModule: Module = module {
    scope(
        qualifier = scopeQualifier,
        scopeSet = {
            scoped<SportGroupScreenHandheldUiFeature>(uiQualifier) {
                SportGroupScreenHandheldUiFeatureImpl(
                    onboardingsObserver = get(IOnboardingsObserver::class),
                )
            }
            // Child feature scope linked to this one; closed together with its definition
            scoped<Scope>(scopeQualifier) {
                // The child scope id is built from the same qualifier the child scope is created
                // with.
                val id = buildChildFeatureScopeId(qualifier = scopeQualifier)
                getKoin().getOrCreateLinkedFeatureScope(
                    id,
                    scopeQualifier,
                    this,
                    getSourceValue<Any>(),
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
                get<Scope>(scopeQualifier).get<SportGroupScreenFeature>()
            }
            factoryOf(::SportGroupStateToSportGroupViewStateConverter)
            viewModelOf(::SportGroupViewModel)
        },
    )
}
