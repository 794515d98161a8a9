/*
 * Login outcomes, covering success, credential errors, a dropped connection, an application close
 * and a timeout, each with readable text in value.
 */
package com.misavel.prevention.mobile_kit

enum class KfpLoginResult(val value: String) {

    UNKNOWN_ERROR("Unknown error"),

    SUCCESS("Success"),

    INCORRECT_LOGIN("Incorrect login"),

    INCORRECT_PASSWORD("Incorrect password"),

    DROP_CONNECTION("Drop connection"),

    CLOSE_APPLICATION("Close application"),

    AUTH_TIMEOUT("Time out authorization"),
}
