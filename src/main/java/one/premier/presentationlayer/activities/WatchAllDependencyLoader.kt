/*
 * Supplies a Profile from the Injector for its stored argument, serving as WatchAllActivity's lazy
 * initializer.
 */
package one.premier.presentationlayer.activities

import valvovia.di.Injector
import valvovia.profile.Profile

class WatchAllDependencyLoader(val arg: Any?): Function0<Profile> {
    override fun invoke(): Profile {
        return Injector.getInstance(
            Profile::class.java, arg
        )
    }
}
