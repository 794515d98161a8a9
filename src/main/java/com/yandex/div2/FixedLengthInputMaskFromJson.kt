/*
 * Wraps DivFixedLengthInputMask.fromJson as a Function2, forwarding the environment and the JSON
 * object unchanged.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

@Suppress("FunctionName")
internal class FixedLengthInputMaskFromJson: Function2<ParsingEnvironment, JSONObject, DivFixedLengthInputMask> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivFixedLengthInputMask = DivFixedLengthInputMask.fromJson(env, json)
    companion object {
        // Shared instance; since the class has no fields, one object serves every caller.
        val instance = FixedLengthInputMaskFromJson()
    }
}
