/*
 * Open arguments carrying a profile plus a flag telling whether to protect it.
 */
package gpm.tnt_premier.handheld.presentationlayer.objects

import gpm.tnt_premier.objects.account.Profile

class PinProfileArgs(
    val profile: Profile,
    val shouldProtect: Boolean
) : ProfileOpenArgs()
