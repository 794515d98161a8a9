/*
 * Wraps the DivTabsTemplate.TabTitleStyleTemplate constructor as a two-argument function of
 * environment and JSON, passing null and false for the two middle arguments.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object TabTitleStyleTemplateFromJson : Function2<ParsingEnvironment, JSONObject, Any?> {
    override fun invoke(environment: ParsingEnvironment, json: JSONObject): Any? {
        return DivTabsTemplate.TabTitleStyleTemplate(environment, null, false, json)
    }
}
