/*
 * Returns the IconsUsers singleton from Icons.Users, so icons read as Icons.Users.User01.
 */
package one.premier.icons.users

import one.premier.Icons

public val Icons.Users: IconsUsers
    get() = IconsUsers
