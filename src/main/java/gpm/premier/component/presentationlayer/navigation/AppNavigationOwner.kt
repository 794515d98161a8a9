/*
 * Lets a component expose its navigator, typed as a specific AppNavigator subtype.
 */
package gpm.premier.component.presentationlayer.navigation

interface AppNavigationOwner<T: AppNavigator> {
    val appNavigator: T
}
