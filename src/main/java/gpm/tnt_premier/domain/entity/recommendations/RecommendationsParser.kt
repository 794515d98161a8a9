package gpm.tnt_premier.domain.entity.recommendations

/**
 * Reads the recommendations feed id out of a film's SEO template head markup; null when the
 * markup is absent or names no feed.
 */
interface RecommendationsParser {

    fun parseFeedId(seoTemplateExtraHead: String?): String?
}
