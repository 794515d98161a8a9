/*
 * Local flag that turns analytics on outside production.
 */
package one.premier.feature.renritec.analytics.impl.domain

import one.premier.features.toggler.features.LocalFeatureFlag

internal class EnableRenritecAnalyticsInDevFeatureFlag : LocalFeatureFlag(key = "EnableRenritecAnalyticsInDevFeatureFlag")
