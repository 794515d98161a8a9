package one.premier.ui.sport.group.shared.impl.di

import gpm.tnt_premier.feature.analytics.impressions.IImpressionHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import one.premier.base.flux.AbstractStore
import one.premier.ui.sport.group.shared.SportGroupScreenFeature
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.dsl.onClose

val sportGroupScreenSharedUiFeatureModule = module {
    // Definitions live inside a scope so each screen gets its own controller and store
    scope<SportGroupScreenFeature> {
        // A factory builds a new store on every lookup; the bind also makes it resolvable as
        // AbstractStore.
        factory(definition = SportGroupStoreFactory()) bind AbstractStore::class
        factory(definition = SportScreenToSportGroupTypeConverterFactory())
        factory(definition = ShowcaseItemToPromoBannerContentMetaConverterFactory())
        // One helper per scope, shared by the controller and feature; the bind lets it be
        // requested as IImpressionHelper.
        scoped(definition = ImpressionHelperFactory()) bind IImpressionHelper::class
        // The showcases controller's coroutines live as long as the scope and end when it closes.
        scoped { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) } onClose { it?.cancel() }
        scoped(definition = ShowcasesControllerFactory())
        scoped(definition = SportGroupControllerFactory())
        scoped(definition = SportGroupScreenFeatureImplFactory()) bind SportGroupScreenFeature::class
    }
}
