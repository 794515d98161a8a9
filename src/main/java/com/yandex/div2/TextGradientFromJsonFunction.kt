/*
 * Wraps DivTextGradient.fromJson as a Function2 over environment and JSON, declared to return a
 * non-null DivTextGradient.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object TextGradientFromJsonFunction : Function2<ParsingEnvironment, JSONObject, DivTextGradient> {
    override fun invoke(environment: ParsingEnvironment, it: JSONObject) =
        DivTextGradient.fromJson(environment, it)
}
