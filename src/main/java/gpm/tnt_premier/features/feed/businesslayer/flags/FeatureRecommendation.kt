/*
 * Rewrites recommendation feed URLs using a remote flag value. In a matching URL, model_tag
 * becomes the flag value and is placed first, the other parameters are re-added after it, and
 * url_recom_sys is appended when present. Any other URL, a null flag value or any thrown error
 * returns the input unchanged.
 */
package gpm.tnt_premier.features.feed.businesslayer.flags

import androidx.core.net.toUri
import one.premier.features.toggler.features.RemoteFeatureFlag
import one.premier.logger.DummyLog
import one.premier.logger.Logger

class FeatureRecommendation : RemoteFeatureFlag(NAME, DEFAULT_VALUE) {

    /**
     * Обогащает API URL для рекомендательной системы.
     *
     * Работает ТОЛЬКО для URL рекомендаций.
     * Условие обогащения: значение фичи задано AND variator_url=recom.
     *
     * Преобразование URL:
     *   ДО:    /feeds/recommendations?model_tag=&api_version=v37&variator_url=recom
     *   ПОСЛЕ: /feeds/recommendations?model_tag=<значение фичи>&api_version=v37&variator_url=recom&url_recom_sys=<значение url_recom_sys>
     */
    fun attachTagModel(url: String): String {
        return try {
            val uri = url.toUri()
            // The raw string must start with the path, so an absolute URL that has a scheme and
            // host never matches.
            if (url.startsWith(PATH_RECOMMENDATIONS) &&
                uri.getQueryParameter(QUERY_VARIATOR) == VAR_RECOMMENDATIONS) {
                val currentValue = value() ?: return url

                // Removes model_tag so that the old value, often empty, is not appended a second
                // time.
                val queryNames = uri.queryParameterNames.toMutableList()
                queryNames.remove(QUERY_MODEL_TAG)

                // Example: "/feeds/recommendations?model_tag=&variator_url=recom" with value x
                // becomes "?model_tag=x&variator_url=recom".
                val url = url.toUri()
                val builder = url.buildUpon().clearQuery()
                builder.appendQueryParameter(QUERY_MODEL_TAG, currentValue.toString())

                // getQueryParameter returns only the first value, so a repeated parameter keeps
                // only its first occurrence.
                queryNames.forEach { paramName ->
                    builder.appendQueryParameter(paramName, uri.getQueryParameter(paramName))
                }
                value(QUERY_URL_RECOM_SYS)?.let {
                    builder.appendQueryParameter(QUERY_URL_RECOM_SYS, it.toString())
                }
                builder.toString()
            } else {
                url
            }
        } catch (ex: Throwable) {
            logger.error(ex)
            url
        }
    }

    companion object {
        private const val NAME = "prm_main_rec_models"
        private const val DEFAULT_VALUE = "rec_models"

        const val QUERY_MODEL_TAG = "model_tag"
        const val QUERY_URL_RECOM_SYS = "url_recom_sys"

        const val PATH_RECOMMENDATIONS = "/feeds/recommendations"
        private const val QUERY_VARIATOR = "variator_url"
        private const val VAR_RECOMMENDATIONS= "recom"

        const val TAG = "FeatureRecommendation"

        protected val logger: DummyLog = Logger.createLogger(TAG)
    }

}
