/*
 * Wraps DivFocus.NextFocusIds.fromJson as a Function2 over environment and JSON, declared to
 * return a non-null NextFocusIds.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object NextFocusIdsFromJsonFunction : Function2<ParsingEnvironment, JSONObject, DivFocus.NextFocusIds> {
    override fun invoke(environment: ParsingEnvironment, it: JSONObject) =
        DivFocus.NextFocusIds.fromJson(environment, it)
}
