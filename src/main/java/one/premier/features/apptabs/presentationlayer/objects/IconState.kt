/*
 * Contract for items that carry one icon for the active state and one for the inactive state.
 */
package one.premier.features.apptabs.presentationlayer.objects

sealed interface IconState {
    val activeIcon: TabIcon
    val notActiveIcon: TabIcon
}
