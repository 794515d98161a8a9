/*
 * A stateless function object that turns a JSONObject into a DivAspect by delegating to
 * DivAspect.fromJson with the environment.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object AspectFromJson : Function2<ParsingEnvironment, JSONObject, DivAspect> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject) = DivAspect.fromJson(env, json)
}
