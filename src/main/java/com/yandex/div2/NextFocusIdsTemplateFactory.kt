/*
 * Builds a DivFocusTemplate.NextFocusIdsTemplate from the environment and JSON object, passing the
 * object as the json argument, as a Function2.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object NextFocusIdsTemplateFactory : Function2<ParsingEnvironment, JSONObject, DivFocusTemplate.NextFocusIdsTemplate> {
    override fun invoke(environment: ParsingEnvironment, it: JSONObject) = DivFocusTemplate.NextFocusIdsTemplate(environment, json = it)
}
