/*
 * Adapts DivPagerLayoutMode.fromJson to a Function2, so parsing can be handed over as a value. The
 * class has no fields, so one shared companion instance is enough.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

class DivPagerLayoutModeFromJson: Function2<ParsingEnvironment, JSONObject, DivPagerLayoutMode> {

  override fun invoke(environment: ParsingEnvironment, json: JSONObject): DivPagerLayoutMode = DivPagerLayoutMode.fromJson(environment, json)

  companion object {
    val instance = DivPagerLayoutModeFromJson()
  }
}
