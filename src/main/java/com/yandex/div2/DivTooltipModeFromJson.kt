/*
 * Adapts DivTooltipMode.fromJson to a Function2 taking an environment and a JSON object. The class
 * keeps no state, so its companion instance can be shared freely.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

class DivTooltipModeFromJson: Function2<ParsingEnvironment, JSONObject, DivTooltipMode> {

  override fun invoke(environment: ParsingEnvironment, json: JSONObject): DivTooltipMode = DivTooltipMode.fromJson(environment, json)

  companion object {
    val instance = DivTooltipModeFromJson()
  }
}
