/*
 * Adapts ArrayValue.fromJson to the (ParsingEnvironment, JSONObject) function type and passes both
 * arguments through unchanged.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class ArrayValueParser(arity: Int) : Lambda<ArrayValue>(arity), (ParsingEnvironment, JSONObject) -> ArrayValue {
    public override operator fun invoke(env: ParsingEnvironment, it: JSONObject): ArrayValue =
            ArrayValue.fromJson(env = env, json = it)

    companion object {
        // Shared instance; arity 2 equals the parameter count of invoke.
        @JvmField
        val instance = ArrayValueParser(2)
    }
}
