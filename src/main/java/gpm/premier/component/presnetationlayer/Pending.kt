/*
 * A States subtype that carries neither a result nor an error.
 */
package gpm.premier.component.presnetationlayer

class Pending<TYPE>: States<TYPE>()
