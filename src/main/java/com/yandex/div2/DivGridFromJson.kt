/*
 * Adapts DivGrid.fromJson to the Function2 shape, taking an environment and a JSON object. The
 * class keeps no state, so the companion instance can be shared.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

class DivGridFromJson: Function2<ParsingEnvironment, JSONObject, DivGrid> {

  override fun invoke(environment: ParsingEnvironment, json: JSONObject): DivGrid = DivGrid.fromJson(environment, json)

  companion object {
    val instance = DivGridFromJson()
  }
}
