/*
 * Extension lookups that pick a tab's icon from its page images by exact title, returning the
 * first match or null.
 */
@file:JvmName("ProfileConfigResponseKt")

package gpm.tnt_premier.objects.account

import gpm.tnt_premier.objects.pages.Image

fun ProfileConfigResponse.Result.TabBar.findActiveImage(): Image? = pages?.images
    ?.firstOrNull { it.title == "activeIcon" }

fun ProfileConfigResponse.Result.TabBar.findNotActiveImage(): Image? = pages?.images
    ?.firstOrNull { it.title == "notActiveIcon" }
