/*
 * Sends an SDK authorization request through the repository and maps the response to a result
 * object, either the success data or one of several error kinds.
 */
package spay

import spay.sdk.domain.model.request.SdkAuthRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

class SdkAuthInteractor(
    val repository: SdkRepository,
) {

    suspend fun authorize(
        body: SdkAuthRequestBody?,
    ): Any {
        // A null body returns the same format error used for unrecognized failure kinds and never
        // calls the repository.
        if (body == null) return ErrorMessage("Некорректный формат запроса или ответа")
        // Requires the repository to be SdkRepositoryImpl, and any other implementation throws
        // ClassCastException.
        return when (val response = (repository as SdkRepositoryImpl).authorize(body)) {
            is ContentResponse.Failure -> when (response.error) {
                is ErrorEntity.ApiError -> ApiErrorResult(response.error)
                ErrorEntity.TimeOut -> TimeoutError()
                ErrorEntity.Unknown -> ErrorMessage("Системная или внутренняя ошибка")
                else -> ErrorMessage("Некорректный формат запроса или ответа")
            }

            is ContentResponse.Success -> {
                // Null success data throws NullPointerException here.
                AuthSuccess(response.data!!)
            }
        }
    }
}
