/*
 * Builds a search analytics event whose content field holds a text summary of a failure, sent
 * under the same event name as the show-results event.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.objects.ApiException
import retrofit2.HttpException

/**
 * Событие переиспользовано: параметр search_content содержит не контент, а описание ошибки.
 */
class SearchErrorEvent (
    searchKey:String,
    error: Throwable,
    source: String
) : SearchContent(searchKey, errorDetails(error), source, "search_show_results") {
    companion object {
        private fun errorDetails(error: Throwable) : String {
            val errorAsMap = HashMap<String, Any>()
            val code: Int
            val message: String

            // HTTP and API errors give their own code and message; any other throwable gets code
            // -1 with its simple class name as the message.
            when(error) {
                is HttpException -> {
                    code = error.code()
                    message = error.message()
                }

                is ApiException -> {
                    code = error.code
                    // A null API error message becomes an empty string.
                    message = error.message ?: ""
                }

                else -> {
                    code = -1
                    message = error.javaClass.simpleName
                }
            }

            errorAsMap["error"] = code
            errorAsMap["message"] = message
            return errorAsMap.toString()
        }
    }
}
