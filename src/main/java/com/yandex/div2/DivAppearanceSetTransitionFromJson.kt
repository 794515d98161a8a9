/*
 * Wraps DivAppearanceSetTransition.fromJson as a two-argument function value, so a set transition
 * can be parsed wherever such a function is expected.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object DivAppearanceSetTransitionFromJson : Function2<ParsingEnvironment, JSONObject, DivAppearanceSetTransition> {

    override fun invoke(env: ParsingEnvironment, it: JSONObject): DivAppearanceSetTransition =
        DivAppearanceSetTransition.fromJson(env, it)
}
