/*
 * Wraps the DivSelectTemplate.OptionTemplate constructor as a two-argument function, passing the
 * environment by position and the JSON object by the named json parameter.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object DivSelectOptionTemplateFactory: Function2<ParsingEnvironment, JSONObject, DivSelectTemplate.OptionTemplate> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivSelectTemplate.OptionTemplate = 
        DivSelectTemplate.OptionTemplate(env, json = json)
}
