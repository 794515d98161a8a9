package valvovia

import io.ktor.websocket.DefaultWebSocketSessionImpl

/**
 * Resumes the frame size check of the given web socket session.
 */
internal suspend fun webSocketFrameSizeContinuation(
    wSSession: DefaultWebSocketSessionImpl
) {
    // Passes null for both arguments of the frame size check.
    wSSession.checkMaxFrameSize(null, null)
}
