/*
 * Wraps the nested DivSelect.Option.fromJson as a function value, so that single select options
 * can be parsed on their own.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object DivSelectOptionFromJson: Function2<ParsingEnvironment, JSONObject, DivSelect.Option> {
    override fun invoke(env: ParsingEnvironment, it: JSONObject): DivSelect.Option =
        DivSelect.Option.fromJson(env, it)
}
