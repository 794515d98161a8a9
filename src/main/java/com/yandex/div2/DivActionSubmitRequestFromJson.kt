/*
 * Wraps DivActionSubmit.Request.fromJson as a Function2 over environment and JSON. The class
 * declares no fields, so one shared companion instance is enough.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

class DivActionSubmitRequestFromJson: Function2<ParsingEnvironment, JSONObject, DivActionSubmit.Request> {

  override fun invoke(environment: ParsingEnvironment, json: JSONObject): DivActionSubmit.Request = DivActionSubmit.Request.fromJson(environment, json)

  companion object {
    val instance = DivActionSubmitRequestFromJson()
  }
}
