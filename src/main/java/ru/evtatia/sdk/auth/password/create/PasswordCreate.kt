package ru.evtatia.sdk.auth.password.create

/**
 * New password screen: both entered passwords with the result of each password rule.
 */
object PasswordCreate {
    sealed class State {
        data class Content(
            val firstPassword: String,
            val secondPassword: String,
            val isValidLetters: Boolean,
            val isValidLength: Boolean,
            val isValidNumbersContains: Boolean,
            val isValidFirstPassword: Boolean,
            val isValidSecondPassword: Boolean,
        ) : State()

        data class Progress(val firstPassword: String, val secondPassword: String) : State()
    }
}
