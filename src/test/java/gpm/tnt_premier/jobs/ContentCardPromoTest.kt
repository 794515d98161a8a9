package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.VideoToFilm
import gpm.tnt_premier.objects.onboardings.config.OnboardingConfigType
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingActionType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import one.premier.features.onboardings.impl.data.network.entity.OnboardingConfigDto
import one.premier.features.onboardings.impl.data.network.entity.OnboardingConfigElementDto
import one.premier.features.onboardings.impl.data.network.entity.OnboardingConfigsResultDto
import one.premier.features.onboardings.impl.data.network.entity.OnboardingElementActionConfigDto
import one.premier.features.player.data.PlayerStage
import one.premier.features.player.wrapper.PlayerManager
import one.premier.features.player.wrapper.mediaSessionWrapper
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment
import org.junit.Test
import org.koin.java.KoinJavaComponent

/**
 * A film's promo: while the player prepares the film, the servers' websocket pushes a promo for the
 * user's onboarding channel; the promo's video plays first, then, after the wait, the film's own.
 */
class ContentCardPromoTest : StartedProgramTest() {

    @Test
    fun aPromoPlaysBeforeTheFilm() {
        start.serve("/app/v1/centrifugo/connection-token", mapOf("result" to mapOf("token" to "token")))
        // The servers' websocket (Centrifugo): it keeps the channel that the program subscribes to.
        var channel: Pair<WebSocket, String>? = null
        start.webSocket = object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                Json.parseToJsonElement(text).jsonObject["subscribe"]?.let { channel = webSocket to it.jsonObject.getValue("channel").jsonPrimitive.content }
            }
        }
        start.toMainScreen()
        start.onWifi()
        start.serve("/uma-api/metainfo/contenttvs/11", ApiResponse<VideoToFilm>().apply { result = VideoToFilm(tv = VideoToFilm.Tv("1")) })
        start.servePlayableVideo("11")
        start.servePlayableVideo(PROMO)
        val player = start.playFromContentCard(filmWithOneEpisode(), R.id.play)
        val screen = awaitOnMainLooper { player.supportFragmentManager.fragments.filterIsInstance<RenritecPlayerFragment>().singleOrNull() }
        // The player waits for a promo; the servers push one on the channel that the program subscribed to.
        val (socket, topic) = awaitOnMainLooper { channel?.takeIf { screen.viewModel.stateValue.playerStage == PlayerStage.PREPARING_PROMO } }
        val promo = OnboardingConfigDto(
            onboardingId = 1, onboardingName = "Promo", configType = OnboardingConfigType.PREVIEW_PROMO.type, videoId = PROMO,
            elements = listOf(
                OnboardingConfigElementDto(
                    id = 2, actions = listOf(OnboardingElementActionConfigDto(id = 3, title = "Watch later", url = null, isFullBody = false, sortOrder = 0, actionType = OnboardingActionType.ADD_FAVORITES.value)),
                ),
            ),
        )
        socket.send("""{"push":{"channel":"$topic","pub":{"data":${Json.encodeToString(OnboardingConfigsResultDto(listOf(promo)))}}}}""")

        val session = KoinJavaComponent.get<PlayerManager>(PlayerManager::class.java)
        fun playing() = session.mediaSessionWrapper?.player?.currentMediaItem?.localConfiguration?.uri?.lastPathSegment
        // The promo's video plays at the promo's stage (the player shows PromoContent), then, after the wait, the film's.
        awaitOnMainLooper { playing().takeIf { it == "$PROMO.m3u8" && screen.viewModel.stateValue.playerStage == PlayerStage.PROMO } }
        awaitOnMainLooper { playing().takeIf { it == "11.m3u8" } }
    }

    private companion object {
        /** The promo's video. */
        const val PROMO = "21"
    }
}
