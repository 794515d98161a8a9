/*
 * Wraps DivActionArrayRemoveValue.fromJson as a two-argument function value, handing the
 * environment and JSON straight through.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object DivActionArrayRemoveValueFromJson: Function2<ParsingEnvironment, JSONObject, DivActionArrayRemoveValue> {
    override fun invoke(env: ParsingEnvironment, it: JSONObject): DivActionArrayRemoveValue = 
        DivActionArrayRemoveValue.fromJson(env, it)
}
