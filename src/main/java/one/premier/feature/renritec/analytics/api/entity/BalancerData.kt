/*
 * Balancer fields, edge and dive, each defaulting to an empty string.
 */
package one.premier.feature.renritec.analytics.api.entity

data class BalancerData(
    val edge: String = "",
    val dive: String = ""
)
