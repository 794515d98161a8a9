/*
 * Wraps DivMatchParentSize.fromJson as a Function2 over environment and JSON, declared to return a
 * non-null DivMatchParentSize.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object MatchParentSizeFromJsonFunction : Function2<ParsingEnvironment, JSONObject, DivMatchParentSize> {
    override fun invoke(environment: ParsingEnvironment, it: JSONObject) =
        DivMatchParentSize.fromJson(environment, it)
}
