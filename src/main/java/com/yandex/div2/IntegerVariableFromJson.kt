/*
 * Wraps IntegerVariable.fromJson as a two-argument function value, passing the environment and
 * JSON object straight through.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object IntegerVariableFromJson: Function2<ParsingEnvironment, JSONObject, IntegerVariable> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): IntegerVariable = 
        IntegerVariable.fromJson(env, json)
}
