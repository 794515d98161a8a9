package gpm.tnt_premier.domain.entity

/**
 * Интерфейс для сущности, проверяющей корректность пароля и емейла
 */
interface AuthValidator {
    /**
     * Валиден ли пароль.
     * @param password - проверяемый пароль.
     */
    fun isPasswordCorrect(password: String): Boolean


    /**
     * Валиден ли email.
     * @param login строковое представление емейла
     */
    fun isEmailCorrect(login: String): Boolean
}
