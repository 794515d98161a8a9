/*
 * Contract for turning a crash message and stack line into one stored string.
 */
package one.premier.crashreporter

interface CrashJsonBuilder {
    fun build(
        message: String,
        stack: String
    ): String
}
