/*
 * Serializable holder of the filmUmaId and metricaKey values for recommendations.
 */
package gpm.tnt_premier.featureGallery.recommendations.models

import java.io.Serializable

data class RecommendationsParams(
    val filmUmaId: String,
    val metricaKey: String,
) : Serializable
