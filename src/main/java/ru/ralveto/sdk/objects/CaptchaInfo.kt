/*
 * Pairs a captcha identifier with its image encoded as Base64 text.
 */
package ru.ralveto.sdk.objects

/**
 * Both fields accept null and have no defaults.
 */
data class CaptchaInfo(val captchaId: String?, val captchaImageBase64: String?)
