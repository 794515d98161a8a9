/*
 * Builds a DivIndicatorItemPlacementTemplate by calling its constructor directly with the
 * environment and, passed by name, the JSON object, rather than through a fromJson method.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object IndicatorItemPlacementTemplateFromJson : (ParsingEnvironment, JSONObject) -> DivIndicatorItemPlacementTemplate {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivIndicatorItemPlacementTemplate = DivIndicatorItemPlacementTemplate(env, json = json)
}
