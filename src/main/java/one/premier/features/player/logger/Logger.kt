/*
 * Declares the player module's logging feature and its named loggers. Everything is lazy: the
 * feature is registered with ScopedLoggingApi under the "player" id on the first access to any
 * logger. Each logger is then obtained by its own name on its first use. PLAYER_STATE_TAG is a
 * plain constant that none of these loggers uses.
 */
package one.premier.features.player.logger

import one.premier.logging.LoggingFeature
import one.premier.logging.ScopedLoggingApi
import one.premier.logging.entity.Logger
import one.premier.logging.entity.ModuleFeatureId

public const val PLAYER_STATE_TAG: String = "PLAYER_STATE_TAG"

/**
 * Kotlin lazy is synchronized by default, so the registration body runs at most once, even when
 * several threads touch the loggers at the same time.
 */
public val playerLoggingFeature: LoggingFeature by lazy {
    ScopedLoggingApi.register(ModuleFeatureId("player"))
}

public val playerStateLogger: Logger by lazy { playerLoggingFeature.getOrRegisterLogger("State") }

public val playerLogger: Logger by lazy { playerLoggingFeature.getOrRegisterLogger("Player") }

public val exoLogger: Logger by lazy { playerLoggingFeature.getOrRegisterLogger("Exo") }

public val exoTracksLogger: Logger by lazy { playerLoggingFeature.getOrRegisterLogger("ExoTrack") }

public val playerInfoLogger: Logger by lazy { playerLoggingFeature.getOrRegisterLogger("Info") }

public val mssLogger: Logger by lazy { playerLoggingFeature.getOrRegisterLogger("Mss") }

public val redashLogger: Logger by lazy { playerLoggingFeature.getOrRegisterLogger("Redash") }

public val statLogger: Logger by lazy { playerLoggingFeature.getOrRegisterLogger("Stat") }

public val businessMetricsLogger: Logger by lazy { playerLoggingFeature.getOrRegisterLogger("BusinessMetrics") }
