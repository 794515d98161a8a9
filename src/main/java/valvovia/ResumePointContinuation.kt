package valvovia

import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.feature.ResumePointMiddleware

/**
 * Resolves the resume point for the given player state; the result is discarded.
 */
suspend fun ResumePointMiddleware.applyResumePoint(state: PlayerState) {
    // Only side effects matter here; whatever this returns is dropped.
    resolveResumePoint(state)
}
