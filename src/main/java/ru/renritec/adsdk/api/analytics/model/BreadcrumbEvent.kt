/*
 * Holds a named breadcrumb together with its Android Bundle of parameters.
 */
package ru.renritec.adsdk.api.analytics.model

import android.os.Bundle

public data class BreadcrumbEvent(
    val name: String,
    val params: Bundle,
)
