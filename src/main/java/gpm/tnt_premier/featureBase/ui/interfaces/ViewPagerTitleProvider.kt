/*
 * Exposes a read-only string title from each implementing object.
 */
package gpm.tnt_premier.featureBase.ui.interfaces

interface ViewPagerTitleProvider {
    val title: String
}
