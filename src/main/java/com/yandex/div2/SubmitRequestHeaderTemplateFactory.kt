/*
 * Wraps the constructor of the nested DivActionSubmitTemplate.RequestTemplate.HeaderTemplate as a
 * (ParsingEnvironment, JSONObject) function object and forwards both arguments by name.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class SubmitRequestHeaderTemplateFactory(arity: Int) :
    Lambda<DivActionSubmitTemplate.RequestTemplate.HeaderTemplate>(arity),
    (ParsingEnvironment, JSONObject) -> DivActionSubmitTemplate.RequestTemplate.HeaderTemplate {
    override operator fun invoke(env: ParsingEnvironment, it: JSONObject) = DivActionSubmitTemplate.RequestTemplate.HeaderTemplate(
        env = env,
        json = it
    )

    companion object {
        // One shared instance; arity 2 matches the env and JSON arguments of invoke.
        @JvmField
        val instance = SubmitRequestHeaderTemplateFactory(2)
    }
}
