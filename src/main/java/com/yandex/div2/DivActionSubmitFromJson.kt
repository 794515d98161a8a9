/*
 * Wraps DivActionSubmit.fromJson as a Function2 so it can be passed around as a value. The class
 * holds no state, so callers can share the single companion instance.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

class DivActionSubmitFromJson: Function2<ParsingEnvironment, JSONObject, DivActionSubmit> {

  override fun invoke(environment: ParsingEnvironment, json: JSONObject): DivActionSubmit = DivActionSubmit.fromJson(environment, json)

  companion object {
    val instance = DivActionSubmitFromJson()
  }
}
