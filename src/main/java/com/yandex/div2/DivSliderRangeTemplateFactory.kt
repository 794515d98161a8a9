/*
 * Exposes the DivSliderTemplate.RangeTemplate constructor as a Function2 over an environment and a
 * JSON object, passing json by name. The class has no fields, so callers can share the single
 * companion instance.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

class DivSliderRangeTemplateFactory: Function2<ParsingEnvironment, JSONObject, DivSliderTemplate.RangeTemplate> {

  override fun invoke(environment: ParsingEnvironment, json: JSONObject): DivSliderTemplate.RangeTemplate = DivSliderTemplate.RangeTemplate(environment, json = json)

  companion object {
    val instance = DivSliderRangeTemplateFactory()
  }
}
