/*
 * Wraps the DivRadialGradientRadiusTemplate constructor as a two-argument function of parsing
 * environment and JSON object, passing false for its middle argument.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object RadialGradientRadiusTemplateFromJson : Function2<ParsingEnvironment, JSONObject, Any?> {
    override fun invoke(environment: ParsingEnvironment, json: JSONObject): Any? {
        return DivRadialGradientRadiusTemplate(environment, false, json)
    }
}
