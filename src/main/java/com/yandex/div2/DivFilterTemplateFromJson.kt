/*
 * Wraps the DivFilterTemplate constructor as a function value: the environment is passed by
 * position and the JSON object by the named json parameter.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

/** Parses a [DivFilterTemplate] from JSON. */
object DivFilterTemplateFromJson : Function2<ParsingEnvironment, JSONObject, DivFilterTemplate> {
    operator override fun invoke(env: ParsingEnvironment, json: JSONObject): DivFilterTemplate = 
        DivFilterTemplate(env, json = json)
}
