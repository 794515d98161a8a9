/*
 * Wraps DivActionDictSetValue.fromJson as a Function2; the declared result is nullable, so callers
 * must handle null.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object ActionDictSetValueFromJsonFunction : Function2<ParsingEnvironment, JSONObject, DivActionDictSetValue?> {
    override fun invoke(environment: ParsingEnvironment, it: JSONObject) =
        DivActionDictSetValue.fromJson(environment, it)
}
