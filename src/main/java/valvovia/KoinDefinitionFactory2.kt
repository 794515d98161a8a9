/*
 * Builds Koin definition instances, choosing what to construct from the integer kind fixed at
 * construction. Kinds 0 to 13 create providers, use cases and UI mappers that take no arguments.
 * Kinds 14, 15 and the else branch form the VPN chain, and each resolves its one dependency from
 * the calling scope.
 */
package valvovia

import android.content.Context
import gpm.tnt_premier.features.video.businesslayer.providers.BookmarkProvider
import gpm.tnt_premier.features.video.businesslayer.providers.VideoPagerProvider
import gpm.tnt_premier.features.video.businesslayer.usecases.GetPriceTextUseCase
import gpm.tnt_premier.features.video.presentationlayer.mappers.CardLabelUiModelMapper
import gpm.tnt_premier.features.video.presentationlayer.mappers.FilmEntityUiModelMapper
import gpm.tnt_premier.features.video.presentationlayer.mappers.FilmUiModelMapper
import gpm.tnt_premier.features.video.presentationlayer.mappers.FilmVideoToFilmVideoUiModelConverter
import gpm.tnt_premier.features.video.presentationlayer.mappers.PersonUiModelMapper
import gpm.tnt_premier.features.video.presentationlayer.mappers.PersonsResultItemUiModelMapper
import gpm.tnt_premier.features.video.presentationlayer.mappers.SeasonsItemUiModelMapper
import gpm.tnt_premier.features.video.presentationlayer.mappers.VideoEntityToVideoEntityUiModelConverter
import gpm.tnt_premier.features.video.presentationlayer.mappers.VideoUiModelMapper
import kotlinx.coroutines.CoroutineScope
import one.premier.core.vpn.impl.VpnStateFeatureImpl
import one.premier.core.vpn.impl.data.VpnRepositoryImpl
import one.premier.core.vpn.impl.domain.VpnInteractor
import one.premier.core.vpn.impl.domain.VpnRepository
import one.premier.video.businesslayer.providers.ChannelProvider
import one.premier.video.businesslayer.usecases.GetPlayerPathUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Kind never changes after construction, so each instance always yields the same type, and every
 * definition needs its own instance.
 */
internal class KoinDefinitionFactory2(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The parameters holder is not used; dependencies come only from the scope, and every call
     * constructs a new object.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        when (kind) {
            0 -> return ChannelProvider()
            1 -> return VideoPagerProvider()
            2 -> return GetPriceTextUseCase()
            3 -> return FilmUiModelMapper()
            4 -> return FilmEntityUiModelMapper()
            5 -> return BookmarkProvider()
            6 -> return FilmVideoToFilmVideoUiModelConverter()
            7 -> return SeasonsItemUiModelMapper()
            8 -> return VideoUiModelMapper()
            9 -> return VideoEntityToVideoEntityUiModelConverter()
            10 -> return CardLabelUiModelMapper()
            11 -> return GetPlayerPathUseCase()
            12 -> return PersonsResultItemUiModelMapper()
            13 -> return PersonUiModelMapper()
            // VpnStateFeatureImpl needs a VpnInteractor, which kind 15 builds from a
            // VpnRepository, which the else branch builds; scope.get throws if a type cannot be
            // resolved.
            14 -> return VpnStateFeatureImpl(scope.get<VpnInteractor>())
            // Any kind other than 0 to 15, including negative or larger values, falls to the else
            // branch and creates a VpnRepositoryImpl from the scope's Context and CoroutineScope.
            15 -> return VpnInteractor(scope.get<VpnRepository>())
            else -> return VpnRepositoryImpl(scope.get<Context>(), scope.get<CoroutineScope>())
        }
    }

}
