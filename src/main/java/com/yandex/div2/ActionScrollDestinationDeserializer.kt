/*
 * Wraps DivActionScrollDestination.fromJson as a two-argument function that takes a parsing
 * environment and a JSON object.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import kotlin.jvm.functions.Function2
import org.json.JSONObject

class ActionScrollDestinationDeserializer : Function2<ParsingEnvironment, JSONObject, DivActionScrollDestination> {
    override fun invoke(env: ParsingEnvironment, it: JSONObject) = DivActionScrollDestination.fromJson(env, it)

    companion object {
        // One shared object for callers; the class has no fields, so it can be reused.
        val instance = ActionScrollDestinationDeserializer()
    }
}
