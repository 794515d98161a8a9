/*
 * Wraps DivActionArraySetValue.fromJson as a Function2, forwarding the environment and the JSON
 * object unchanged.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

@Suppress("FunctionName")
internal class DivActionArraySetValueFromJson: Function2<ParsingEnvironment, JSONObject, DivActionArraySetValue> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivActionArraySetValue = DivActionArraySetValue.fromJson(env, json)
    companion object {
        // Shared instance; since the class has no fields, one object serves every caller.
        val instance = DivActionArraySetValueFromJson()
    }
}
