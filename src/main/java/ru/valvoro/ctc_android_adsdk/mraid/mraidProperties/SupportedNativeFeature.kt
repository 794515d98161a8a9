/*
 * Models the native features an MRAID ad may query. Each subclass fixes its MRAID name through a
 * default constructor argument, which callers may override. Calendar and StorePicture also carry a
 * handler that takes untyped params; the other subclasses carry only their name.
 */
package ru.valvoro.ctc_android_adsdk.mraid.mraidProperties

sealed class SupportedNativeFeature(val mraidName: String) {
    class Calendar(
        mraidName: String = "calendar",
        val cv: (params: Any) -> Unit,
    ) : SupportedNativeFeature(mraidName)

    class StorePicture(
        mraidName: String = "storePicture",
        val method: (params: Any) -> Unit,
    ) : SupportedNativeFeature(mraidName)

    class InlineVideo(mraidName: String = "inlineVideo") :
        SupportedNativeFeature(mraidName)

    class Vpaid(mraidName: String = "vpaid") :
        SupportedNativeFeature(mraidName)

    class Location(mraidName: String = "location") :
        SupportedNativeFeature(mraidName)

    class Phone(mraidName: String = "tel") :
        SupportedNativeFeature(mraidName)

    class Sms(mraidName: String = "sms") :
        SupportedNativeFeature(mraidName)
}
