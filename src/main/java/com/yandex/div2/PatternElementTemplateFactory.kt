/*
 * Creates a PatternElementTemplate for DivFixedLengthInputMaskTemplate by calling its constructor
 * with the environment and the JSON given as the named json argument.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object PatternElementTemplateFactory : Function2<ParsingEnvironment, JSONObject, DivFixedLengthInputMaskTemplate.PatternElementTemplate> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject) = DivFixedLengthInputMaskTemplate.PatternElementTemplate(env, json = json)
}
