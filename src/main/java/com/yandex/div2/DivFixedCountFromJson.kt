/*
 * Wraps DivFixedCount.fromJson as a two-argument function value, forwarding both arguments
 * unchanged.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object DivFixedCountFromJson: Function2<ParsingEnvironment, JSONObject, DivFixedCount> {
    override fun invoke(env: ParsingEnvironment, it: JSONObject): DivFixedCount = 
        DivFixedCount.fromJson(env, it)
}
