package tv.valvoro.ads.entries

/**
 * Timeouts for HTTP requests
 */
data class ConnectionTimeouts(
    /**
     * Connect timeout (ms)
     */
    val connectTimeoutMs: Int = 10000,

    /**
     * Write timeout (ms)
     */
    val writeTimeoutMs: Int = 10000,

    /**
     * Read timeout (ms)
     */
    val readTimeoutMs: Int = 10000
)
