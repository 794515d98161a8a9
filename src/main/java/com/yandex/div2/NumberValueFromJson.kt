/*
 * Adapts NumberValue.fromJson to the Function2 shape, taking an environment and a JSON object. The
 * class keeps no state, so the companion instance can be shared.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

class NumberValueFromJson: Function2<ParsingEnvironment, JSONObject, NumberValue> {

  override fun invoke(environment: ParsingEnvironment, json: JSONObject): NumberValue = NumberValue.fromJson(environment, json)

  companion object {
    val instance = NumberValueFromJson()
  }
}
