/*
 * Builds a DivTextTemplate.EllipsisTemplate from the parsing environment and a JSON object by
 * calling its constructor with the object as json.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import kotlin.jvm.functions.Function2
import org.json.JSONObject

class TextEllipsisTemplateFactory : Function2<ParsingEnvironment, JSONObject, DivTextTemplate.EllipsisTemplate> {
    override fun invoke(env: ParsingEnvironment, it: JSONObject) = DivTextTemplate.EllipsisTemplate(env, json = it)

    companion object {
        // One shared object for callers; the class keeps no state.
        val instance = TextEllipsisTemplateFactory()
    }
}
