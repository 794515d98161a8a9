/*
 * Picks the kids TV theme only when isChildProfile is true, and the common theme otherwise, null
 * included.
 */
package gpm.premier.component.presnetationlayer.activities

import gpm.premier.component.R

abstract class AbstractActivityTV : AbstractActivity() {

    override fun applyTheme() {
        if (isChildProfile == true) {
            setTheme(R.style.AppKit_Theme_Kids_Violet_TV)
        } else {
            setTheme(R.style.AppKit_Theme_Common)
        }
    }

}
