/*
 * A stateless function object that parses a DivFixedSize by forwarding the environment and JSON to
 * DivFixedSize.fromJson.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object FixedSizeFromJson : Function2<ParsingEnvironment, JSONObject, DivFixedSize> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject) = DivFixedSize.fromJson(env, json)
}
