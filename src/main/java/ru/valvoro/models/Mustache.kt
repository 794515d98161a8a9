/*
 * Each constant holds its placeholder literally, double braces included.
 */
package ru.valvoro.models

enum class Mustache(val mustacheKey: String) {

    AD_SLOT_REMAIN_SEC("{{AD_SLOT_REMAIN_SEC}}"),
    SDK_VERSION("{{SDK_VERSION}}"),
    GAID("{{GAID}}"),
    RUID("{{RUID}}");

}
