/*
 * Wraps the DivActionScrollDestinationTemplate constructor as a function of the parsing
 * environment and a JSON object, which it passes on as json.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import kotlin.jvm.functions.Function2
import org.json.JSONObject

class ActionScrollDestinationTemplateDeserializer : Function2<ParsingEnvironment, JSONObject, DivActionScrollDestinationTemplate?> {
    override fun invoke(env: ParsingEnvironment, it: JSONObject) = DivActionScrollDestinationTemplate(env, json = it)

    companion object {
        // One shared object for callers; the class has no fields, so it can be reused.
        val instance = ActionScrollDestinationTemplateDeserializer()
    }
}
