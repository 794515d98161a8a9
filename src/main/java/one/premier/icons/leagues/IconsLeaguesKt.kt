/*
 * Exposes the IconsLeagues singleton through Icons and returns the same object on every access.
 */
package one.premier.icons.leagues

import one.premier.Icons

public val Icons.Leagues: IconsLeagues
    get() = IconsLeagues
