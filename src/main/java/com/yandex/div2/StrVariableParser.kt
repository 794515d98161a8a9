/*
 * Adapts StrVariable.fromJson to the (ParsingEnvironment, JSONObject) function type and passes
 * both arguments straight through.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class StrVariableParser(arity: Int) : Lambda<StrVariable>(arity), (ParsingEnvironment, JSONObject) -> StrVariable {
    public override operator fun invoke(env: ParsingEnvironment, it: JSONObject): StrVariable =
            StrVariable.fromJson(env = env, json = it)

    companion object {
        // Shared instance; arity 2 equals the parameter count of invoke.
        @JvmField
        val instance = StrVariableParser(2)
    }
}
