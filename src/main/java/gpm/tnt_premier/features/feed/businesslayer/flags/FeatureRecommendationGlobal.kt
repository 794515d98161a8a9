package gpm.tnt_premier.features.feed.businesslayer.flags

import androidx.core.net.toUri
import one.premier.features.toggler.features.RemoteFeatureFlag
import one.premier.logger.Logger

/**
 * Конфигурация рекомендательной системы.
 *
 * Особенности: два независимых правила (скрытие ≠ удаление параметров).
 */
class FeatureRecommendationGlobal : RemoteFeatureFlag(NAME, DEFAULT_VALUE) {

    /**
     * Проверяет, скрываются ли рекомендации для URL, начинающихся на:
     * - /feeds/recommendations          - обычные рекомендации
     * - /api/feeds/related_content/     - похожий контент
     * - /api/feeds/next_best_item/      - следующий элемент
     */
    fun isHiddenUrl(url: String): Boolean {
        // Prefix match, so any longer path or query under these prefixes also counts.
        return hiddenUrlPrefixes.any { prefix -> url.startsWith(prefix) }
    }

    /**
     * Проверяет, требуется ли удаление model_tag для URL, начинающихся на:
     * - /api/feeds/predicto/
     * - /api/feeds/promogroup/shuffle
     */
    fun isRemoveParamsUrls(url: String): Boolean {
        return removeParamsUrlPrefixes.any { prefix -> url.startsWith(prefix) }
    }

    /**
     * Для url из [isRemoveParamsUrls] при заданном значении фичи, отличном от true:
     * удаляются model_tag и param_model,
     * is_editors_choice=true добавляется.
     */
    fun attachQueryParams(url: String): String {
        return try {
            val uri = url.toUri()
            // A null value or Boolean true leaves the url untouched. Any other value rewrites urls
            // with a matching prefix.
            if (value() != null && value() != true && isRemoveParamsUrls(url)) {
                val queryNames = uri.queryParameterNames.toMutableList()
                queryNames.remove("model_tag")
                queryNames.remove("param_model")
                val url = url.toUri()
                // Example: /api/feeds/predicto/x?model_tag=a&page=2 becomes
                // /api/feeds/predicto/x?is_editors_choice=true&page=2, with is_editors_choice
                // always first.
                val builder = url.buildUpon().clearQuery()
                builder.appendQueryParameter("is_editors_choice", "true")

                // Only the first value of each remaining name is copied, so a repeated parameter
                // collapses to one.
                queryNames.forEach { paramName ->
                    builder.appendQueryParameter(paramName, uri.getQueryParameter(paramName))
                }
                builder.toString()
            } else {
                url
            }
        } catch (ex: Throwable) {
            // On any failure the input url is logged and returned unchanged.
            logger.error(ex)
            url
        }
    }

    /**
     * No prefix of one rule begins with a prefix of the other, so a url matches at most one rule.
     */
    companion object {
        private const val NAME = "prm_rec_global_2"
        private const val DEFAULT_VALUE = "show"

        // Правило 1: url, для которых рекомендации скрываются
        private val hiddenUrlPrefixes = setOf(
            "/feeds/recommendations",
            "/api/feeds/related_content/",
            "/api/feeds/next_best_item/"
        )

        // Правило 2: url, из которых удаляются model_tag и param_model
        private val removeParamsUrlPrefixes = setOf(
            "/api/feeds/predicto/",
            "/api/feeds/promogroup/shuffle"
        )

        private val logger = Logger.createLogger("FeatureRecommendationGlobal")
    }

}
