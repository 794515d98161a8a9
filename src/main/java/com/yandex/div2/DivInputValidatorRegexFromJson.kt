/*
 * Wraps DivInputValidatorRegex.fromJson as a two-argument function value, so regex validators can
 * be parsed through a generic function type.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object DivInputValidatorRegexFromJson: Function2<ParsingEnvironment, JSONObject, DivInputValidatorRegex> {
    override fun invoke(env: ParsingEnvironment, it: JSONObject): DivInputValidatorRegex = 
        DivInputValidatorRegex.fromJson(env, it)
}
