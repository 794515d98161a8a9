/*
 * Builds a MediaSessionPlayer asynchronously as a player target, bound to PremierPlaybackService
 * and carrying both analytics plugins. Construction can start initialization at once.
 * initializeAsync turns a built player into an Initialized status and any failure except
 * cancellation into InitializingNotAvailable.
 */
package one.premier.features.player.wrapper.player.mediaSession

import android.content.Context
import java.util.concurrent.CancellationException
import one.premier.features.player.analytics.stat.handheld.plugin.StatAnalyticPlugin
import one.premier.features.player.rutubeanalytics.plugin.RedashAnalyticsPlugin
import one.premier.features.player.service.PremierPlaybackService
import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.mediasession.MediaSessionPlayerBuilder
import ru.renritec.player.merging.targets.PlayerTarget
import ru.renritec.player.merging.targets.base.AsyncPlayerTarget

class PremierPlayerAsyncTarget(
    private val context: Context,
    private val statAnalyticPlugin: StatAnalyticPlugin,
    private val redashAnalyticsPlugin: RedashAnalyticsPlugin,
    override val tag: String,
    isNeedInitializeImmediately: Boolean = true
) : AsyncPlayerTarget<MediaSessionPlayer>() {

    init {
        // When the flag is false, nothing starts here and initialization waits for a later call.
        if (isNeedInitializeImmediately) {
            this.initialize()
        }
    }

    override suspend fun initializeAsync(): PlayerTarget.Status<MediaSessionPlayer> {
        return try {
            val player = createPlayer()
            PlayerTarget.Status.Initialized(player)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            PlayerTarget.Status.InitializingNotAvailable
        }
    }

    private suspend fun createPlayer(): MediaSessionPlayer {
        // The application context is passed so the player does not keep a reference to the given
        // Context.
        return MediaSessionPlayerBuilder(
            context.applicationContext,
            PremierPlaybackService::class.java
        ).apply {
            addPlugin(statAnalyticPlugin)
            addPlugin(redashAnalyticsPlugin)
        }.build()
    }
}
