/*
 * Builds a DivLinearGradientTemplate.ColorPointTemplate from the environment and JSON object,
 * passing the object as the json argument, as a Function2 value.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object ColorPointTemplateFactory : Function2<ParsingEnvironment, JSONObject, DivLinearGradientTemplate.ColorPointTemplate> {
    override fun invoke(environment: ParsingEnvironment, it: JSONObject) = DivLinearGradientTemplate.ColorPointTemplate(environment, json = it)
}
