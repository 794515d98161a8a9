/*
 * Two-argument function that casts env to ParsingEnvironment and it to JSONObject and returns
 * DivState.State.fromJson of them.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class StateStateParser : Lambda<Any>(2), Function2<Any, Any, Any?> {
    override fun invoke(
       env: Any,
       it: Any
    ) = DivState.State.fromJson(env as ParsingEnvironment, it as JSONObject)

    companion object {
        // The class holds no state, so one shared instance is enough.
        @JvmStatic
        val instance = StateStateParser()
    }
}
