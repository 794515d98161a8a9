/*
 * A stateless function object that builds DivSeparator.DelimiterStyle from a JSONObject by
 * forwarding the environment and JSON to DelimiterStyle.fromJson.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object DelimiterStyleFromJson : Function2<ParsingEnvironment, JSONObject, DivSeparator.DelimiterStyle> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject) = DivSeparator.DelimiterStyle.fromJson(env, json)
}
