/*
 * Each invoke call forwards its environment and JSON object to DivDrawable.Companion::fromJson.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal class DrawableFromJson : Function2<ParsingEnvironment, JSONObject, DivDrawable> by DivDrawable.Companion::fromJson
