/*
 * Holds an API call's outcome, either data or an ApiCallError. Because T is covariant, Failure
 * fits any ApiCallResult<T>.
 */
package one.premier.core.network.entity

public sealed class ApiCallResult<out T> {

    public data class Success<T>(public val data: T) : ApiCallResult<T>()
    
    public data class Failure(public val error: ApiCallError) : ApiCallResult<Nothing>()
}
