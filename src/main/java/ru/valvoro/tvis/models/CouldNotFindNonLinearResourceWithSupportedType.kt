/*
 * Error-tracking entry with code 503 for an unsupported NonLinear resource type.
 */
package ru.valvoro.tvis.models

class CouldNotFindNonLinearResourceWithSupportedType : ErrorTracking() {
    override val code: Int = 503
    override val message: String = "Could not find NonLinear resource with supported type"
}
