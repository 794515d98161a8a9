/*
 * Gives a function named like the ParametersBuilder type, so callers can build one as if calling a
 * constructor. It hands all fourteen dependencies to PlayerAnalyticsParams and returns that object
 * as the ParametersBuilder. The JvmName annotation fixes the name of the JVM class that holds this
 * top-level function, so Java callers see a stable class name.
 */
@file:JvmName("DefaultParametersBuilderKt")

package one.premier.features.player.statanalytics.handheld.parametersbuilder

import gpm.tnt_premier.auth.CredentialHolder
import valvovia.PlayerAnalyticsParams
import one.premier.core.config.ConfigFeature
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.features.player.statanalytics.base.parametersbuilder.ParametersBuilder
import one.premier.features.player.statanalytics.handheld.providers.AbNameProvider
import one.premier.features.player.statanalytics.handheld.providers.AdvertisingProvider
import one.premier.features.player.statanalytics.handheld.providers.PlaybackIdProvider
import one.premier.features.player.statanalytics.handheld.providers.PlaybackInfoProvider
import one.premier.features.player.statanalytics.handheld.providers.PlayerCarrierProvider
import one.premier.features.player.statanalytics.handheld.providers.PlayerEventProvider
import one.premier.features.player.statanalytics.handheld.providers.PlayerViewIdHolder
import one.premier.features.player.statanalytics.handheld.providers.TimeLoadHolder
import one.premier.features.player.statanalytics.handheld.providers.TouchPointProvider
import one.premier.features.player.statanalytics.handheld.providers.VideoIdProvider
import one.premier.features.server.businesslayer.INetworkMetadata

/**
 * Arguments are passed by name, so this parameter order and the one in PlayerAnalyticsParams need
 * not match. Note that deviceInfoFeature is passed under the name deviceInfo. TimeLoadHolder and
 * PlayerViewIdHolder are concrete classes rather than interfaces. The builder therefore gets those
 * exact instances and can see only the values set on them.
 */
fun ParametersBuilder(
    abNameProvider: AbNameProvider,
    timeLoadHolder: TimeLoadHolder,
    videoIdProvider: VideoIdProvider,
    touchPointProvider: TouchPointProvider,
    playerViewIdHolder: PlayerViewIdHolder,
    playbackInfoProvider: PlaybackInfoProvider,
    playerCarrierProvider: PlayerCarrierProvider,
    playbackIdProvider: PlaybackIdProvider,
    playerEventProvider: PlayerEventProvider,
    networkMetadata: INetworkMetadata,
    credentials: CredentialHolder,
    config: ConfigFeature,
    deviceInfoFeature: DeviceInfoFeature,
    advertisingProvider: AdvertisingProvider,
): ParametersBuilder = PlayerAnalyticsParams(
    abNameProvider = abNameProvider,
    timeLoadHolder = timeLoadHolder,
    videoIdProvider = videoIdProvider,
    playerViewIdHolder = playerViewIdHolder,
    touchPointProvider = touchPointProvider,
    playerCarrierProvider = playerCarrierProvider,
    playbackIdProvider = playbackIdProvider,
    playerEventProvider = playerEventProvider,
    playbackInfoProvider = playbackInfoProvider,
    networkMetadata = networkMetadata,
    credentials = credentials,
    config = config,
    deviceInfo = deviceInfoFeature,
    advertisingProvider = advertisingProvider,
)
