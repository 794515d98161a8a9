/*
 * A stateless function object that hands a JSON object and its parsing environment straight to
 * DivActionTimer.fromJson.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object ActionTimerFromJson : (ParsingEnvironment, JSONObject) -> DivActionTimer {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivActionTimer = DivActionTimer.fromJson(env, json)
}
