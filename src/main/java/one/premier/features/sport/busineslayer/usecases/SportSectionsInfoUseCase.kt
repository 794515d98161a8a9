/*
 * Builds the display items for one sport section. It reads the app and profile configuration,
 * chooses a parameter set by section kind, and hands both to the injected sections factory. The
 * flow emits a single list and runs on the Default dispatcher.
 */
package one.premier.features.sport.busineslayer.usecases

import gpm.tnt_premier.features.account.businesslayer.managers.providers.IAppConfigProvider
import gpm.tnt_premier.legacy.IProfileConfigProvider
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.sport.SportChannelsSection
import gpm.tnt_premier.objects.sport.SportGames
import gpm.tnt_premier.objects.sport.SportNews
import gpm.tnt_premier.objects.sport.SportSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import one.premier.base.injector.Injector
import one.premier.base.usecase.IFlowUseCase
import one.premier.features.sport.datalayer.factories.SportSectionsFactory

class SportSectionsInfoUseCase : IFlowUseCase<SportSectionsInfoUseCase.Params, List<SportSection.Item>> {

    /**
     * Each dependency is looked up through Injector on first access, so constructing the use case
     * resolves nothing.
     */
    private val configProvider: IAppConfigProvider by lazy { Injector.inject(null, IAppConfigProvider::class.java) }
    private val profileConfigProvider: IProfileConfigProvider by lazy { Injector.inject(null, IProfileConfigProvider::class.java) }
    private val sectionsFactory: SportSectionsFactory by lazy { Injector.inject(null, SportSectionsFactory::class.java) }

    override fun execute(params: Params): Flow<List<SportSection.Item>> = flow {
        val appConfig = configProvider.getAppConfig()
        val response = profileConfigProvider.getProfileConfig()
        // A missing app config gives empty channel and image lists instead of null.
        val premierChannels = appConfig?.premierChannels.orEmpty()
        val sportImages = appConfig?.sportImages.orEmpty()
        // Channel sections use only the passed channels. Every other section requires games and
        // news to be non-null. The final flag is true only when the profile config's
        // geoRestriction equals "ru", and false when the config or its result is absent.
        val sectionsParams = when (params.section) {
            is SportChannelsSection -> SportSectionsFactory.ChannelsParams(
                params.channels,
                premierChannels
            )
            else -> SportSectionsFactory.BaseParams(
                params.games!!,
                params.news!!,
                sportImages,
                premierChannels,
                response?.result?.geoRestriction == "ru"
            )
        }
        val sectionItems = sectionsFactory.create(
            params.section,
            sectionsParams
        )
        // Exactly one list is emitted, then the flow completes.
        emit(sectionItems)
    }.flowOn(Dispatchers.Default)

    class Params(
        val section: SportSection,
        val games: SportGames?,
        val news: SportNews?,
        val channels: List<Channel>
    )
}
