package one.premier.features.player.rutubeanalytics

import gpm.tnt_premier.auth.CredentialHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import one.premier.feature.renritec.analytics.api.RenritecAnalyticsFeature
import org.koin.dsl.module

val redashAnalyticsModule = module {
    single<RedashAnalyticsDataHolder> { RedashAnalyticsDataHolder() }
    // Both are singletons, so the sender reads the same holder the player writes to. Sends run on
    // the shared scope, moved to Dispatchers.Default.
    single<RedashEventsSender> {
        RedashEventsSender(
            scope = get<CoroutineScope>() + Dispatchers.Default,
            renritecAnalyticsFeature = get<RenritecAnalyticsFeature>(),
            analyticsDataHolder = get<RedashAnalyticsDataHolder>(),
            credentialHolder = get<CredentialHolder>(),
        )
    }
}
