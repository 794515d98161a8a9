/*
 * Keeps onboarding configs in sync over a websocket. Each time the socket reports an opened
 * connection, it fetches a subscription token and subscribes to a channel derived from the
 * analytics session ID. Each incoming message that decodes as a configs result is mapped and
 * published on onboardingConfig. Both pipelines start in the constructor and run in the given app
 * scope.
 */
package one.premier.features.onboardings.impl.domain

import gpm.tnt_premier.feature.analytics.Analytics
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfig
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.Json
import one.premier.core.websocket.api.WebSocketFeature
import one.premier.core.websocket.api.entity.WebSocketEvent
import one.premier.core.websocket.api.entity.WebSocketState
import one.premier.features.onboardings.api.domain.usecases.GetOnboardingSubscriptionTokenUseCase
import one.premier.features.onboardings.impl.data.network.entity.OnboardingConfigsResultDto
import one.premier.features.onboardings.impl.data.network.mappers.OnboardingsConfigDtoMapper

class OnboardingCentrifugoListener(
	private val webSocketFeature: WebSocketFeature,
	private val getOnboardingSubscriptionTokenUseCase: GetOnboardingSubscriptionTokenUseCase,
	json: Json,
	configDtoConverter: OnboardingsConfigDtoMapper,
	appScope: CoroutineScope,
) {

	/**
	 * With no replay or buffer, emit waits for current collectors, and lists sent while nobody
	 * collects are dropped.
	 */
	private val configsMutable = MutableSharedFlow<List<OnboardingConfig>>()
	private val configs = configsMutable.asSharedFlow()

	var subscriptionToken:String? = null
		private set

	val onboardingConfig : Flow<List<OnboardingConfig>> = configs


	init {
		webSocketFeature
			.socketState
			.filterIsInstance<WebSocketState.OnConnectionOpened>()
			.mapNotNull {
				// If fetching the token or session ID throws, null drops this event, so nothing is
				// subscribed until the next opened connection.
				runCatching {
					val token = getOnboardingSubscriptionTokenUseCase()
					val analyticsSessionID = Analytics.sessionId(Calendar.getInstance())
					Pair(token, analyticsSessionID)
				}.getOrNull()
			}
			.onEach { (authToken, analyticsSessionID) ->
				runCatching {
					// A failed subscribe is swallowed, so later connection events still attempt
					// subscribing.
					webSocketFeature.subscribe(
						topicId = CentrifugoChannel.onboardingConfigChannel(analyticsSessionID),
						subscriptionToken = authToken?.token,
					)
				}
			}
			.catch {  }
			.launchIn(appScope)

		// Messages from any topic are parsed, and those that fail to decode are skipped.
		webSocketFeature
			.eventsFlow
			.filterIsInstance<WebSocketEvent.Message>()
			.mapNotNull { webSocketEvent: WebSocketEvent.Message ->
				runCatching { json.decodeFromString<OnboardingConfigsResultDto>(webSocketEvent.webSocketData) }.getOrNull()
			}
			.map(configDtoConverter::map)
			.onEach { configsMutable.emit(it) }
			.launchIn(appScope)

	}

}
