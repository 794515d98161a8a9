package one.premier.features.tvchannels

import one.premier.features.tvchannels.busineslayer.ChannelUseCase
import one.premier.features.tvchannels.busineslayer.ChannelV2UseCase
import one.premier.features.tvchannels.presentationlayer.objects.ChannelToChannelItemConverter
import org.koin.dsl.module

/**
 * All three channel definitions are factories: each request gets a new instance.
 */
val tvChannelsModule = module {
    factory { ChannelUseCase() }
    factory { ChannelV2UseCase() }
    factory {
        ChannelToChannelItemConverter(
            get(),
            get(),
        )
    }
}
