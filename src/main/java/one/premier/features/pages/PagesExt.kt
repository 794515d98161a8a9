/*
 * Returns the path of a tab page's umaUrl, or null when no umaUrl is set.
 */
package one.premier.features.pages

import android.net.Uri

import gpm.tnt_premier.objects.pages.TabPageObject

fun TabPageObject.getUmaUrlPath(): String? = additionalParameters.umaUrl?.let { Uri.parse(it).path }
