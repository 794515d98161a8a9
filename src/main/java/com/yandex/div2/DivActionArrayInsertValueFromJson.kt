/*
 * Wraps DivActionArrayInsertValue.fromJson as a two-argument function value, passing the
 * environment and JSON through unchanged.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object DivActionArrayInsertValueFromJson: Function2<ParsingEnvironment, JSONObject, DivActionArrayInsertValue> {
    override fun invoke(env: ParsingEnvironment, it: JSONObject): DivActionArrayInsertValue = 
        DivActionArrayInsertValue.fromJson(env, it)
}
