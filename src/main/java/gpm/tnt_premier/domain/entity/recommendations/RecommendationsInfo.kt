/*
 * Data class wrapping a nullable feed id with value-based equality.
 */
package gpm.tnt_premier.domain.entity.recommendations

data class RecommendationsInfo(
    val feedId: String?,
)
