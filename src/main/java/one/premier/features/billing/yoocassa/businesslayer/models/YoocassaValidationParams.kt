/*
 * Pairs a code with a message for a Yoocassa validation result.
 */
package one.premier.features.billing.yoocassa.businesslayer.models

data class YoocassaValidationParams(
    val code: String,
    val message: String,
)
