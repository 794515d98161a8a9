/*
 * A stateless function object that passes environment and JSON straight to DivBackground.fromJson,
 * so it can be handed around as a value.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object BackgroundFromJson : Function2<ParsingEnvironment, JSONObject, DivBackground> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject) = DivBackground.fromJson(env, json)
}
