/*
 * A stateless adapter that lets DivIndicatorItemPlacement.fromJson be passed wherever a function
 * of environment and JSON object is expected.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object IndicatorItemPlacementFromJson : (ParsingEnvironment, JSONObject) -> DivIndicatorItemPlacement {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivIndicatorItemPlacement = DivIndicatorItemPlacement.fromJson(env, json)
}
