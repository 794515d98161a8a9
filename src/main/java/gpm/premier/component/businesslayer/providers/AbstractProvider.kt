/*
 * Declares an empty abstract base class with no members.
 */
package gpm.premier.component.businesslayer.providers

abstract class AbstractProvider
