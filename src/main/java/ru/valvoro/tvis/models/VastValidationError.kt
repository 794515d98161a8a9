/*
 * Error tracking entry that carries code 101 for VAST schema validation failures.
 */
package ru.valvoro.tvis.models

internal class VastValidationError : ErrorTracking() {

    override val code = 101
    override val message = "VAST schema validation error"
}
