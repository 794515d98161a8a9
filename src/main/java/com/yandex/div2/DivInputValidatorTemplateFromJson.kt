/*
 * Wraps the DivInputValidatorTemplate constructor as a function value, passing the environment by
 * position and the JSON object by the named json parameter.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object DivInputValidatorTemplateFromJson : Function2<ParsingEnvironment, JSONObject, DivInputValidatorTemplate> {
    override operator fun invoke(env: ParsingEnvironment, json: JSONObject): DivInputValidatorTemplate = 
        DivInputValidatorTemplate(env, json = json)
}
