/*
 * Serializes a crash message and one stack line into a one-line JSON object, keyed by
 * CrashReporter's MESSAGE and STACKTRACE_FIRST_STRING constants.
 */
package one.premier.crashreporter

import org.json.JSONObject

class AndroidCrashJsonBuilder : CrashJsonBuilder {

    override fun build(message: String, stack: String): String {
        val jsonObject = JSONObject()
        jsonObject.put(CrashReporter.MESSAGE, message)
        jsonObject.put(CrashReporter.STACKTRACE_FIRST_STRING, stack)
        return jsonObject.toString()
    }
}
