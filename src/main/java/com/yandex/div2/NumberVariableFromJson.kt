/*
 * Adapts NumberVariable.fromJson to the Function2 shape, taking an environment and a JSON object.
 * The class keeps no state, so the single companion instance can be shared.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

class NumberVariableFromJson: Function2<ParsingEnvironment, JSONObject, NumberVariable> {

  override fun invoke(environment: ParsingEnvironment, json: JSONObject): NumberVariable = NumberVariable.fromJson(environment, json)

  companion object {
    val instance = NumberVariableFromJson()
  }
}
