/*
 * Pairs a title and subtitle as a Serializable value with structural equality.
 */
package one.premier.features.billing.businesslayer.models

import java.io.Serializable

data class BillingFormData(
    val title: String,
    val subtitle: String
) : Serializable
