/*
 * Serializable base class that holds the tab bar entry shared by all tab data subclasses.
 */
package gpm.tnt_premier.objects.tab

import gpm.tnt_premier.objects.account.ProfileConfigResponse

import java.io.Serializable

open class TabData(
    val bar: ProfileConfigResponse.Result.TabBar,
) : Serializable
