/*
 * Builds localhost URLs on port 8080 for tests: the HTTP base, the API root and the WebSocket
 * base.
 */
package gpm.tnt_premier.server.datalayer

const val MOCK_SERVER_PORT = 8080
const val TEST_API_BASE_URL = "http://localhost:$MOCK_SERVER_PORT"

fun getTestApiConfigUrl(): String = "$TEST_API_BASE_URL/api/"
fun getTestWebSocketApiBaseUrl(): String = "ws://localhost:$MOCK_SERVER_PORT"
