/*
 * Wraps DivCornersRadius.fromJson as a reusable function object, and all of the parsing happens in
 * that method.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object CornersRadiusFromJson : (ParsingEnvironment, JSONObject) -> DivCornersRadius {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivCornersRadius = DivCornersRadius.fromJson(env, json)
}
