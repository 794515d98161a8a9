/*
 * Runs the writer's write loop, passing null as its only argument.
 */
package valvovia

import io.ktor.websocket.WebSocketWriter

private suspend inline fun WebSocketWriter.writeLoopContinuation() {
  writeLoop(null)
} // fun
