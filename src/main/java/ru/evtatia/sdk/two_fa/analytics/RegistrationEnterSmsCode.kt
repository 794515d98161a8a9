/*
 * Singleton analytics event with no parameters, named registration.EnterSmsCode.
 */
package ru.evtatia.sdk.two_fa.analytics

object RegistrationEnterSmsCode : AnalyticsEvent("registration.EnterSmsCode")
