/*
 * Each invoke call forwards its environment and JSON object to
 * DivAccessibility.Companion::fromJson.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal class AccessibilityFromJson : Function2<ParsingEnvironment, JSONObject, DivAccessibility> by DivAccessibility.Companion::fromJson
