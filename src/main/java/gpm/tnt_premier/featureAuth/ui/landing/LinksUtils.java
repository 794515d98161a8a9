/*
 * Declares an empty class with no fields or methods.
 */
package gpm.tnt_premier.featureAuth.ui.landing;

public class LinksUtils {
}
