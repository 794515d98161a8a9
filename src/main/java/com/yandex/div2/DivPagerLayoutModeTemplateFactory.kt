/*
 * Exposes the DivPagerLayoutModeTemplate constructor as a Function2 over an environment and a JSON
 * object, passing json as a named argument. The class has no fields, so one shared companion
 * instance is enough.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

class DivPagerLayoutModeTemplateFactory: Function2<ParsingEnvironment, JSONObject, DivPagerLayoutModeTemplate> {

  override fun invoke(environment: ParsingEnvironment, json: JSONObject): DivPagerLayoutModeTemplate = DivPagerLayoutModeTemplate(environment, json = json)

  companion object {
    val instance = DivPagerLayoutModeTemplateFactory()
  }
}
