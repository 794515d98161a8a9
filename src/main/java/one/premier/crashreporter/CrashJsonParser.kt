/*
 * Contract for splitting one stored line back into a message and stacktrace.
 */
package one.premier.crashreporter

interface CrashJsonParser {
    fun parse(line: String): Pair<String, String>
}
