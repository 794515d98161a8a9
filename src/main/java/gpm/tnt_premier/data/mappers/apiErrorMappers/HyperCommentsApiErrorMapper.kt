/*
 * Turns a HyperComments error body into a domain exception, parsing the JSON with the injected
 * Gson.
 */
package gpm.tnt_premier.data.mappers.apiErrorMappers

import com.google.gson.Gson
import gpm.tnt_premier.common.di.HyperCommentsGson
import gpm.tnt_premier.domain.entity.api.hyperComments.CommentsResultResponse
import gpm.tnt_premier.domain.entity.error.ErrorComments
import javax.inject.Inject

/**
 * Маппер ошибок ответа сервера HyperComments в ErrorComments
 */
class HyperCommentsApiErrorMapper @Inject constructor(
    @HyperCommentsGson val gson: Gson
) : ApiErrorMapper {

    override fun mapResponseToException(rawJson: String?): Exception? {
        if (rawJson != null) {
            val response = gson.fromJson(rawJson, CommentsResultResponse::class.java)
            if (response != null) {
                // Only a result of "error" yields an exception. A null input, a null parse or any
                // other result, such as "ok", returns null, meaning no mapped error.
                if (response.result == "error") {
                    if (response.code == "err_stream_not_found") {
                        return ErrorComments.ErrorCommentsEmpty
                    }
                    // Any code other than err_stream_not_found lands here, and a null description
                    // is replaced with an empty message.
                    return ErrorComments.ErrorCommentsUnknown(response.description ?: "")
                }
            }
        }
        return null

    }
}
