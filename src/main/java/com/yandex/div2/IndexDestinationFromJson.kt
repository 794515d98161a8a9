/*
 * Wraps IndexDestination.fromJson as a two-argument function value, handing the environment and
 * JSON object straight through.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object IndexDestinationFromJson : Function2<ParsingEnvironment, JSONObject, IndexDestination> {
    override fun invoke(env: ParsingEnvironment, it: JSONObject): IndexDestination =
        IndexDestination.fromJson(env, it)
}
