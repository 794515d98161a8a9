/*
 * Wraps the DivActionTemplate.MenuItemTemplate constructor as a (ParsingEnvironment, JSONObject)
 * function object, so that constructor can be passed around as a value.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class ActionMenuItemTemplateFactory(arity: Int) : Lambda<DivActionTemplate.MenuItemTemplate>(arity),
    (ParsingEnvironment, JSONObject) -> DivActionTemplate.MenuItemTemplate {
    override operator fun invoke(env: ParsingEnvironment, it: JSONObject) = DivActionTemplate.MenuItemTemplate(
        env = env,
        json = it
    )

    companion object {
        // One shared instance; arity 2 matches the env and JSON arguments of invoke.
        @JvmField
        val instance = ActionMenuItemTemplateFactory(2)
    }
}
