/*
 * Two-argument function that casts its inputs to ParsingEnvironment and JSONObject and passes them
 * to the DivActionSubmitTemplate.RequestTemplate constructor, with the JSON given by name.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class ActionSubmitRequestTemplateParser : Lambda<Any>(2), Function2<Any, Any, Any?> {
    override fun invoke(
       env: Any,
       it: Any
    ) = DivActionSubmitTemplate.RequestTemplate(env as ParsingEnvironment, json = it as JSONObject)

    companion object {
        // The class holds no state, so this one shared instance is reused.
        @JvmStatic
        val instance = ActionSubmitRequestTemplateParser()
    }
}
