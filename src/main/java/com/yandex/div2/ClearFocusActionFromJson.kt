/*
 * A stateless function object that parses a DivActionClearFocus by forwarding both arguments
 * unchanged to DivActionClearFocus.fromJson.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object ClearFocusActionFromJson : Function2<ParsingEnvironment, JSONObject, DivActionClearFocus> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject) = DivActionClearFocus.fromJson(env, json)
}
