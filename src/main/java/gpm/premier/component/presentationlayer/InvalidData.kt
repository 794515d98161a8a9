/*
 * Fail variant with a null error, so exceptionOrNull and onFailure ignore it.
 */
package gpm.premier.component.presentationlayer

class InvalidData<T> : Fail<T>(null)
