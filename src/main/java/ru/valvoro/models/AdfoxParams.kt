/*
 * Mutable holder of three parameters that Gson fills by their exact field names.
 */
package ru.valvoro.models

class AdfoxParams (
    var PUID1: Int = 0,
    var PUID2: String = "",
    var PUID3: Int = 0,
)
