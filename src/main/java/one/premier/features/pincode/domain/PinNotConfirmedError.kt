/*
 * Marker error that PinCodeErrorMessageMapper turns into the pin mismatch message.
 */
package one.premier.features.pincode.domain

class PinNotConfirmedError : Throwable("pin not correct")
