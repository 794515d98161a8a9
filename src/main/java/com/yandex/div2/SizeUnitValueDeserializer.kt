/*
 * Wraps DivSizeUnitValue.fromJson as a function of the parsing environment and a JSON object.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import kotlin.jvm.functions.Function2
import org.json.JSONObject

class SizeUnitValueDeserializer : Function2<ParsingEnvironment, JSONObject, DivSizeUnitValue> {
    override fun invoke(env: ParsingEnvironment, it: JSONObject) = DivSizeUnitValue.fromJson(env, it)

    companion object {
        // One shared object for callers; the class keeps no state.
        val instance = SizeUnitValueDeserializer()
    }
}
