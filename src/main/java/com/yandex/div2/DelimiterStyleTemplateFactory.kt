/*
 * Builds a DivSeparatorTemplate.DelimiterStyleTemplate from the environment and JSON object,
 * passing the object as the json argument, exposed as a Function2 value.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object DelimiterStyleTemplateFactory : Function2<ParsingEnvironment, JSONObject, DivSeparatorTemplate.DelimiterStyleTemplate> {
    override fun invoke(environment: ParsingEnvironment, it: JSONObject) =
        DivSeparatorTemplate.DelimiterStyleTemplate(environment, json = it)
}
