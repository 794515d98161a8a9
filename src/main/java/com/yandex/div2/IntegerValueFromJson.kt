/*
 * Wraps IntegerValue.fromJson as a two-argument function value, forwarding both arguments
 * unchanged.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object IntegerValueFromJson: Function2<ParsingEnvironment, JSONObject, IntegerValue> {
    override fun invoke(env: ParsingEnvironment, it: JSONObject): IntegerValue = 
        IntegerValue.fromJson(env, it)
}
