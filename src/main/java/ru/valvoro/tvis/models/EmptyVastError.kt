/*
 * An error-tracking entry that reports VAST code 303 for an empty response.
 */
package ru.valvoro.tvis.models

class EmptyVastError : ErrorTracking() {

    override val code: Int = 303
    override val message: String = "Empty VAST response returned"
}
