@file:JvmName("PromoVideoKt")

package gpm.tnt_premier.objects.video

/**
 * Создает минимальный набор параметров для старта воспроизведения промо ролика
 * @param videoId Идентификатор видео
 * @param contentSlug Слаг контента
 * @param contentId Идентификатор контента
 */
fun createMinimalPromoParams(
    videoId: String?,
    contentSlug: String? = null,
    contentId: String? = null,
    viewProgressMs: Long? = null
): PromoVideoOnboardingParams? {
    // Slug falls back to contentId. For example, contentSlug null and contentId "42" give url
    // "/show/42", while tvSlug still gets null.
    val slug = contentSlug ?: contentId
    val url = "/show/$slug"
    // Both videoId and a slug are required. Without a slug the url reads "/show/null" and is
    // discarded.
    return if (videoId != null && slug != null)
        PromoVideoOnboardingParams(
            videoId = videoId,
            url = url,
            tvId = contentId,
            tvSlug = contentSlug,
            viewProgressMs = viewProgressMs
        )
    else null
}

/**
 * Максимальное значение смещения просмотра контента, при котором возможно отображение промо ролика
 */
const val PROMO_VIDEO_START_MAX_PROGRESS_MILLIS: Long = 15000
