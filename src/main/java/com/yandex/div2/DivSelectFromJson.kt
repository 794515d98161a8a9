/*
 * Wraps DivSelect.fromJson as a two-argument function value that forwards its arguments unchanged.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object DivSelectFromJson: Function2<ParsingEnvironment, JSONObject, DivSelect> {
    override fun invoke(env: ParsingEnvironment, it: JSONObject): DivSelect =
        DivSelect.fromJson(env, it)
}
