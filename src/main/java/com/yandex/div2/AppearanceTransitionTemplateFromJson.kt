/*
 * Turns the DivAppearanceTransitionTemplate constructor into a two-argument function that passes
 * the ParsingEnvironment and the JSONObject straight through.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

@Suppress("FunctionName")
internal class AppearanceTransitionTemplateFromJson: Function2<ParsingEnvironment, JSONObject, DivAppearanceTransitionTemplate> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivAppearanceTransitionTemplate = DivAppearanceTransitionTemplate(env, json = json)
    companion object {
        // One shared instance; the class has no fields, so a single object can be reused.
        val instance = AppearanceTransitionTemplateFromJson()
    }
}
