/*
 * Declares an empty abstract base class with no members.
 */
package gpm.premier.component.businesslayer.managers

abstract class AbstractManager
