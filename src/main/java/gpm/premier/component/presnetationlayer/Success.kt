package gpm.premier.component.presnetationlayer

/**
 * Success state holding the result value of type TYPE.
 */
class Success<TYPE>(_result: TYPE): States<TYPE>() {
    val result = _result
}
