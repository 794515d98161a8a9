/*
 * An empty singleton returned by Icons.Leagues, with no state or members of its own.
 */
package one.premier.icons.leagues

public object IconsLeagues
