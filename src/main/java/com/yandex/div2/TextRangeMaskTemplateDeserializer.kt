/*
 * Wraps the DivTextRangeMaskTemplate constructor as a function of the parsing environment and a
 * JSON object, which it passes on as json.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import kotlin.jvm.functions.Function2
import org.json.JSONObject

class TextRangeMaskTemplateDeserializer : Function2<ParsingEnvironment, JSONObject, DivTextRangeMaskTemplate?> {
    override fun invoke(env: ParsingEnvironment, it: JSONObject) = DivTextRangeMaskTemplate(env, json = it)

    companion object {
        // One shared object for callers; the class has no fields.
        val instance = TextRangeMaskTemplateDeserializer()
    }
}
