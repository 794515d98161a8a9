/*
 * Serializable pair of icon strings.
 */
package gpm.tnt_premier.objects.sport

import java.io.Serializable

data class TeamIcons(
    val firstIcon: String,
    val secondIcon: String,
): Serializable{
    /**
     * True only when both icons are empty; ("", "a") gives false.
     */
    fun isEmpty(): Boolean {
        return (firstIcon.isEmpty() && secondIcon.isEmpty())
    }
}
