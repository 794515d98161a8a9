/*
 * Each invoke call forwards its environment and JSON object to
 * DivInput.NativeInterface.Companion::fromJson.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal class InputNativeInterfaceFromJson : Function2<ParsingEnvironment, JSONObject, DivInput.NativeInterface> by DivInput.NativeInterface.Companion::fromJson
