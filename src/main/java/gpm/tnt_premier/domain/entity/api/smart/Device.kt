/*
 * Device record whose nine fields, Profile included, are all nullable with null defaults;
 * data-class equality compares every one.
 */
package gpm.tnt_premier.domain.entity.api.smart

import gpm.tnt_premier.domain.entity.api.gpmUma.profile.Profile

data class Device(
    val id: String? = null,
    val type: String? = null,
    val os: String? = null,
    val osVersion: String? = null,
    val applicationVersion: String? = null,
    val userAgent: String? = null,
    val deviceModel: String? = null,
    val deviceName: String? = null,
    val profile: Profile? = null,
)
