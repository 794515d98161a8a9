package gpm.tnt_premier.legacy

/**
 * Clears the user's connection data (session and cookies).
 */
interface ConnectionRepo {
    fun clearUserData()
}
