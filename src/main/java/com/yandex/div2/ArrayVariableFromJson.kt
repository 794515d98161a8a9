/*
 * A stateless adapter that lets ArrayVariable.fromJson be passed where a function of environment
 * and JSON is expected.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object ArrayVariableFromJson : (ParsingEnvironment, JSONObject) -> ArrayVariable {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): ArrayVariable = ArrayVariable.fromJson(env, json)
}
