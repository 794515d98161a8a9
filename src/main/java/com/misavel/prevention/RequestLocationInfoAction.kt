/*
 * An action that carries an optional result callback and prints only that callback in toString.
 */
package com.misavel.prevention

internal data class RequestLocationInfoAction(val resultCallback: ((Unit?) -> Unit)?) :
    Event2() {
    override fun toString(): String {
        return "RequestLocationInfo(resultCallback=$resultCallback)"
    }
}
