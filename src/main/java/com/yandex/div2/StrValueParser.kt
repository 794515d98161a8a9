/*
 * Adapts StrValue.fromJson to the (ParsingEnvironment, JSONObject) function type and passes both
 * arguments straight through.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class StrValueParser(arity: Int) : Lambda<StrValue>(arity), (ParsingEnvironment, JSONObject) -> StrValue {
    public override operator fun invoke(env: ParsingEnvironment, it: JSONObject): StrValue =
            StrValue.fromJson(env = env, json = it)

    companion object {
        // Shared instance; arity 2 equals the parameter count of invoke.
        @JvmField
        val instance = StrValueParser(2)
    }
}
