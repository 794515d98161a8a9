/*
 * Each invoke call forwards its environment and JSON object to DivAnimation.Companion::fromJson.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal class AnimationFromJson : Function2<ParsingEnvironment, JSONObject, DivAnimation> by DivAnimation.Companion::fromJson
