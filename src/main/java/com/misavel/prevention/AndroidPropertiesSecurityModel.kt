/*
 * Holds a serializable snapshot of Android accessibility, input method, location, lock pattern,
 * fingerprint and text-to-speech settings. Nearly every value is kept as a String, list-valued
 * settings are String arrays, and only skipFirstUseHints is a Boolean.
 */
package com.misavel.prevention

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName replaces the class's qualified name as the serial name kotlinx.serialization uses
 * for this type. That includes its polymorphic type discriminator, so the name stays at that
 * string even if the class is moved or renamed.
 */
@Serializable
@SerialName("com.misavel.prevention.mobile_kit.domain.event.models.AndroidPropertiesSecurityModel")
data class AndroidPropertiesSecurityModel(
    val accessibilityDisplayInversionEnabled: String,
    val accessibilityEnabled: String,
    val accessibilitySpeakPassword: String,
    val allowMockLocation: String,
    val allowedGeolocationOrigins: Array<String>,
    val defaultInputMethod: String,
    val fingerprintAvailable: String,
    val fingerprintEnabled: String,
    val enabledAccessibilityServices: Array<String>,
    val enabledInputMethods: Array<String>,
    val inputMethodSelectorVisibility: String,
    val locationMode: String,
    val locationProvidersAllowed: Array<String>,
    val lockPatternEnabled: String,
    val lockPatternTactileFeedbackEnabled: String,
    val lockPatternVisible: String,
    val selectedInputMethodSubtype: String,
    val settingsClassname: String,
    val skipFirstUseHints: Boolean,
    val touchExplorationEnabled: String,
    val ttsDefaultPitch: String,
    val ttsDefaultRate: String,
    val ttsDefaultSynth: String,
    val ttsEnabledPlugins: Array<String>
)
