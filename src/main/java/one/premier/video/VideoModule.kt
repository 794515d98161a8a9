package one.premier.video

import gpm.tnt_premier.features.video.businesslayer.managers.BookmarkManager
import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager
import gpm.tnt_premier.features.video.businesslayer.providers.BookmarkProvider
import gpm.tnt_premier.features.video.businesslayer.providers.VideoProvider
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
import one.premier.video.businesslayer.providers.ChannelProvider
import one.premier.video.businesslayer.usecases.GetPlayerPathUseCase
import one.premier.video.presentationlayer.series.IIsSubscribedNotifier
import one.premier.video.presentationlayer.series.SubscriptionRestrictionNotifier
import org.koin.dsl.module

/**
 * Providers, use cases and mappers of the video screens. None takes dependencies through its
 * constructor. The managers are shared singles (BookmarkManager's update flow reaches every
 * collector); every other request builds a new instance.
 */
val videoModule = module {
    factory { ChannelProvider() }
    factory { VideoPagerProvider() }
    factory { GetPriceTextUseCase() }
    factory { FilmUiModelMapper() }
    factory { FilmEntityUiModelMapper() }
    factory { BookmarkProvider() }
    factory { FilmVideoToFilmVideoUiModelConverter() }
    factory { SeasonsItemUiModelMapper() }
    factory { VideoUiModelMapper() }
    factory { VideoEntityToVideoEntityUiModelConverter() }
    factory { CardLabelUiModelMapper() }
    factory { GetPlayerPathUseCase() }
    factory { PersonsResultItemUiModelMapper() }
    factory { PersonUiModelMapper() }
    single { BookmarkManager() }
    single { VideoManager() }
    factory { VideoProvider() }
    factory<IIsSubscribedNotifier> { SubscriptionRestrictionNotifier() }
}
