/*
 * A stateless function object that parses a DivFixedLengthInputMask.PatternElement by passing the
 * environment and JSON unchanged to PatternElement.fromJson.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object PatternElementFromJson : Function2<ParsingEnvironment, JSONObject, DivFixedLengthInputMask.PatternElement> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject) = DivFixedLengthInputMask.PatternElement.fromJson(env, json)
}
