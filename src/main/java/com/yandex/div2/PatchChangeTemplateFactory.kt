/*
 * Wraps the DivPatchTemplate.ChangeTemplate constructor as a (ParsingEnvironment, JSONObject)
 * function object and forwards both arguments by name.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class PatchChangeTemplateFactory(arity: Int) : Lambda<DivPatchTemplate.ChangeTemplate>(arity),
    (ParsingEnvironment, JSONObject) -> DivPatchTemplate.ChangeTemplate {
    override operator fun invoke(env: ParsingEnvironment, it: JSONObject) = DivPatchTemplate.ChangeTemplate(
        env = env,
        json = it
    )

    companion object {
        // One shared instance; arity 2 matches the env and JSON arguments of invoke.
        @JvmField
        val instance = PatchChangeTemplateFactory(2)
    }
}
