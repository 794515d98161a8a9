/*
 * Adapts DivSolidBackground.fromJson to a Function2 taking an environment and a JSON object. The
 * class declares no state, so a single companion instance can be reused everywhere.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

class DivSolidBackgroundFromJson: Function2<ParsingEnvironment, JSONObject, DivSolidBackground> {

  override fun invoke(environment: ParsingEnvironment, json: JSONObject): DivSolidBackground = DivSolidBackground.fromJson(environment, json)

  companion object {
    val instance = DivSolidBackgroundFromJson()
  }
}
