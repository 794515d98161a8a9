/*
 * Wraps the nested DivText.Range.fromJson as a two-argument function value, forwarding the
 * environment and JSON unchanged.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object DivTextRangeFromJson: Function2<ParsingEnvironment, JSONObject, DivText.Range> {
    override fun invoke(env: ParsingEnvironment, it: JSONObject): DivText.Range =
        DivText.Range.fromJson(env, it)
}
