/*
 * Wraps DivShape.fromJson as a Function2 over environment and JSON; the declared result is
 * nullable, so callers handle null.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object ShapeFromJsonFunction : Function2<ParsingEnvironment, JSONObject, DivShape?> {
    override fun invoke(environment: ParsingEnvironment, it: JSONObject) =
        DivShape.fromJson(environment, it)
}
