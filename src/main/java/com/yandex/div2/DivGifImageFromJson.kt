/*
 * Adapts DivGifImage.fromJson to the Function2 shape, taking an environment and a JSON object. The
 * class keeps no state, so the companion instance can be shared.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

class DivGifImageFromJson: Function2<ParsingEnvironment, JSONObject, DivGifImage> {

  override fun invoke(environment: ParsingEnvironment, json: JSONObject): DivGifImage = DivGifImage.fromJson(environment, json)

  companion object {
    val instance = DivGifImageFromJson()
  }
}
