/*
 * Returns IconsVenders24X24 from Icons.Venders24X24, so icons read as
 * Icons.Venders24X24.PremierIcon.
 */
package one.premier.icons.venders24x24

import one.premier.Icons

public val Icons.Venders24X24: IconsVenders24X24
    get() = IconsVenders24X24
