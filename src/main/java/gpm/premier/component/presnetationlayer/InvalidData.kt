/*
 * Failure state for invalid data; its error is always null.
 */
package gpm.premier.component.presnetationlayer

class InvalidData<TYPE>: Fail<TYPE>(null)
