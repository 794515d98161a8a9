/*
 * Each invoke call forwards its environment and JSON object to
 * DivDisappearAction.Companion::fromJson.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal class DisappearActionFromJson : Function2<ParsingEnvironment, JSONObject, DivDisappearAction> by DivDisappearAction.Companion::fromJson
