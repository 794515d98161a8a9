/*
 * Holds shared argument keys and a page tag for the billing screens.
 */
package one.premier.features.billing.presentationlayer

const val CONTENT_ID = "contentId"

const val CONTENT_TYPE = "contentType"

const val SEASON = "SEASON"

const val EPISODE_NUMBER = "EPISODE_NUMBER"

const val BILLING_PAGE_TAG = "YOOCASSA_BILLING_PAGE"
