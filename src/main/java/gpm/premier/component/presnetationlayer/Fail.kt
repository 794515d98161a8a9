/*
 * Failure state that carries an optional Throwable, which may be null.
 */
package gpm.premier.component.presnetationlayer

open class Fail<TYPE>(_error: Throwable?): States<TYPE>() {
    val error = _error
}
