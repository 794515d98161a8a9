/*
 * A closed set of user errors. Every case has an empty message except ErrorNotAuthorized, which
 * returns the given text and passes it up to RuntimeException.
 */
package one.premier.features.handheld.domain.entity.error

internal sealed class ErrorUser(message: String = "") : RuntimeException(message) {

    class ErrorIncorrectLogin : ErrorUser()
    class ErrorIncorrectPassword : ErrorUser()
    class ErrorConfirmPassword : ErrorUser()
    class ErrorEmailAlreadyLinkedToPm : ErrorUser()
    class ErrorNotAuthorized(override val message: String = "") : ErrorUser(message)

}
