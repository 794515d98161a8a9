/*
 * Wraps the DivStateTemplate.StateTemplate constructor as a (ParsingEnvironment, JSONObject)
 * function object and forwards env and JSON unchanged.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class StateTemplateCreator(arity: Int) : Lambda<DivStateTemplate.StateTemplate>(arity),
    (ParsingEnvironment, JSONObject) -> DivStateTemplate.StateTemplate {
    override operator fun invoke(env: ParsingEnvironment, it: JSONObject) =
        DivStateTemplate.StateTemplate(env = env, json = it)

    companion object {
        // Shared instance; arity 2 matches the two parameters of invoke.
        @JvmField
        val instance = StateTemplateCreator(2)
    }
}
