/*
 * Wraps the DivVideoSourceTemplate.ResolutionTemplate constructor as a two-argument function of
 * parsing environment and JSON, passing null and false for the two middle arguments.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object VideoSourceResolutionTemplateFromJson : Function2<ParsingEnvironment, JSONObject, Any?> {
    override fun invoke(environment: ParsingEnvironment, json: JSONObject): Any? {
        return DivVideoSourceTemplate.ResolutionTemplate(environment, null, false, json)
    }
}
