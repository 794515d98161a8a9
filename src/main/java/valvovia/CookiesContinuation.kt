package valvovia

import io.ktor.client.HttpClient
import io.ktor.client.plugins.cookies.cookies

// Suspend-call shim: awaits a cookies lookup and returns its result.
class CookiesContinuation {

    suspend fun run(client: HttpClient, urlString: String): Any? {
        // Suspends until the client's cookie storage answers for this URL.
        return client.cookies(urlString)
    }
}
