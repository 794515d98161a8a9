/*
 * Groups user-input failures as unchecked, message-less exceptions under one sealed type.
 */
package gpm.tnt_premier.domain.entity.error

sealed class UserError : RuntimeException() {

    class IncorrectLoginError : UserError()

    class IncorrectPasswordError : UserError()

    class EmptyFieldsError : UserError()

}
