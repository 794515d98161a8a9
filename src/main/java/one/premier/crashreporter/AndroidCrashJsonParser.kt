/*
 * Reads one JSON line back into a message and stacktrace pair; a malformed line or a missing key
 * throws JSONException.
 */
package one.premier.crashreporter

import org.json.JSONObject

class AndroidCrashJsonParser : CrashJsonParser {

    override fun parse(line: String): Pair<String, String> = JSONObject(line).let {
        it.getString(CrashReporter.MESSAGE) to it.getString(CrashReporter.STACKTRACE_FIRST_STRING)
    }
}
