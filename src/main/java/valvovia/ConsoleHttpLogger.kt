/*
 * Prints each Ktor HTTP client log message to standard output with an "HttpClient: " prefix.
 */
package valvovia

import io.ktor.client.plugins.logging.Logger

public class ConsoleHttpLogger : Logger {
    public override fun log(message: String): Unit {
        println("HttpClient: $message")
    }
}
