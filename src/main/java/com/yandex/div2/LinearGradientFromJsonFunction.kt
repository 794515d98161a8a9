/*
 * Wraps DivLinearGradient.fromJson as a Function2 over environment and JSON; its declared result
 * is nullable, so callers must handle null.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object LinearGradientFromJsonFunction : Function2<ParsingEnvironment, JSONObject, DivLinearGradient?> {
    override fun invoke(environment: ParsingEnvironment, it: JSONObject) =
        DivLinearGradient.fromJson(environment, it)
}
