/*
 * A stateless adapter that exposes DivPhoneInputMask.fromJson as a function taking a parsing
 * environment and a JSON object.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object PhoneInputMaskFromJson : (ParsingEnvironment, JSONObject) -> DivPhoneInputMask {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivPhoneInputMask = DivPhoneInputMask.fromJson(env, json)
}
