/*
 * Adapts DivStretchIndicatorItemPlacement.fromJson to the (ParsingEnvironment, JSONObject)
 * function type, so the parse step can be stored or passed like any other lambda.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class StretchIndicatorItemPlacementParser(arity: Int) : Lambda<DivStretchIndicatorItemPlacement>(arity),
    (ParsingEnvironment, JSONObject) -> DivStretchIndicatorItemPlacement {
    public override operator fun invoke(env: ParsingEnvironment, it: JSONObject): DivStretchIndicatorItemPlacement =
            DivStretchIndicatorItemPlacement.fromJson(env = env, json = it)

    companion object {
        // Shared instance; arity 2 equals the number of invoke parameters.
        @JvmField
        val instance = StretchIndicatorItemPlacementParser(2)
    }
}
