/*
 * Holds a snapshot of Android system settings for serialization with kotlinx.serialization. Every
 * value is kept as a String, including numeric, on/off and Wi-Fi static address hash settings, so
 * any parsing happens outside this class. The class serial name and two renamed properties fix the
 * wire format, and toString is written by hand rather than generated.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses the class-level serial name, not the Kotlin class name, as this
 * type's identity, for example as the discriminator in polymorphic output. Renaming or moving the
 * class therefore leaves the wire format unchanged, while editing that string breaks it. vibrateOn
 * and vibrateWhenRinging are encoded and decoded under the keys vibrateOnStr and
 * vibrateWhenRingingStr. No property has a default, so decoding input that lacks any of the listed
 * keys throws a MissingFieldException. Any property added to the constructor must also be added to
 * toString by hand, or it will not be printed.
 */
@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.AndroidPropertiesSystemModel")
data class AndroidSettingsModel(
    val accelerometerRotation: String,
    val alarmAlert: String,
    val bluetoothDiscoverability: String,
    val bluetoothDiscoverabilityTimeout: String,
    val dateFormat: String,
    val dimScreen: String,
    val dtmfToneWhenDialing: String,
    val dtmfToneTypeWhenDialing: String,
    val endButtonBehaviour: String,
    val fontScale: String,
    val hapticFeedbackEnabled: String,
    val modeRingerStreamsAffected: String,
    val muteStreamsAffected: String,
    val nextAlarmFormatted: String,
    val notificationSound: String,
    val ringtone: String,
    val screenBrightness: String,
    val screenBrightnessMode: String,
    val screenOffTimeout: String,
    val setupWizardHasRun: String,
    val showGtalkServiceStatus: String,
    val soundEffectsEnabled: String,
    val textAutoCaps: String,
    val textAutoPunctuate: String,
    val textAutoReplace: String,
    val textShowPassword: String,
    val time1224: String,
    val userRotation: String,
    @SerialName("vibrateOnStr") val vibrateOn: String,
    @SerialName("vibrateWhenRingingStr") val vibrateWhenRinging: String,
    val wifiStaticDns1Hash: String,
    val wifiStaticDns2Hash: String,
    val wifiStaticGatewayHash: String,
    val wifiStaticIpHash: String,
    val wifiStaticNetMask: String,
    val wifiUseStaticIp: String,
) {
    // Printed under the model's serial type name.
    override fun toString(): String =
        "AndroidPropertiesSystemModel(accelerometerRotation=$accelerometerRotation, alarmAlert=$alarmAlert" +
            ", bluetoothDiscoverability=$bluetoothDiscoverability" +
            ", bluetoothDiscoverabilityTimeout=$bluetoothDiscoverabilityTimeout, dateFormat=$dateFormat" +
            ", dimScreen=$dimScreen, dtmfToneWhenDialing=$dtmfToneWhenDialing" +
            ", dtmfToneTypeWhenDialing=$dtmfToneTypeWhenDialing, endButtonBehaviour=$endButtonBehaviour" +
            ", fontScale=$fontScale, hapticFeedbackEnabled=$hapticFeedbackEnabled" +
            ", modeRingerStreamsAffected=$modeRingerStreamsAffected, muteStreamsAffected=$muteStreamsAffected" +
            ", nextAlarmFormatted=$nextAlarmFormatted, notificationSound=$notificationSound" +
            ", ringtone=$ringtone, screenBrightness=$screenBrightness" +
            ", screenBrightnessMode=$screenBrightnessMode, screenOffTimeout=$screenOffTimeout" +
            ", setupWizardHasRun=$setupWizardHasRun, showGtalkServiceStatus=$showGtalkServiceStatus" +
            ", soundEffectsEnabled=$soundEffectsEnabled, textAutoCaps=$textAutoCaps" +
            ", textAutoPunctuate=$textAutoPunctuate, textAutoReplace=$textAutoReplace" +
            ", textShowPassword=$textShowPassword, time1224=$time1224, userRotation=$userRotation" +
            ", vibrateOn=$vibrateOn, vibrateWhenRinging=$vibrateWhenRinging" +
            ", wifiStaticDns1Hash=$wifiStaticDns1Hash, wifiStaticDns2Hash=$wifiStaticDns2Hash" +
            ", wifiStaticGatewayHash=$wifiStaticGatewayHash, wifiStaticIpHash=$wifiStaticIpHash" +
            ", wifiStaticNetMask=$wifiStaticNetMask, wifiUseStaticIp=$wifiUseStaticIp)"
}
