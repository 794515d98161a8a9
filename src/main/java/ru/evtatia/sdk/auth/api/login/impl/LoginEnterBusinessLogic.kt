/*
 * Turns the result of an enter-identifier request into a LoginEnter action: a success response
 * carries its process forward, while an error response body and a failed call both become
 * LoginEnterFailure.
 */
package ru.evtatia.sdk.auth.api.login.impl

import ru.evtatia.sdk.auth.api.Result
import ru.evtatia.sdk.auth.api.login.LoginEnter
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierErrorResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierSuccessResponse
import ru.evtatia.sdk.auth.api.model.toFailure

fun transformEnterIdentifier(result: Result<LoginEnterIdentifierResponse>): LoginEnter.Action {
    // An error body from a completed call is converted with toFailure, so callers handle a single
    // failure action for both kinds of error.
    return when (result) {
        is Result.Success ->
            when (val response = result.value) {
                is LoginEnterIdentifierSuccessResponse ->
                    LoginEnter.Action.EnterIdentifierSuccess(response.process)
                is LoginEnterIdentifierErrorResponse ->
                    LoginEnter.Action.LoginEnterFailure(response.error.toFailure())
            }

        is Result.Fail ->
            LoginEnter.Action.LoginEnterFailure(result.value)
    }
}
