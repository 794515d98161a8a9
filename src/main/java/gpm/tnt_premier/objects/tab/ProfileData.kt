/*
 * Serializable holder for optional profile-tab navigation arguments, null by default.
 */
package gpm.tnt_premier.objects.tab

import java.io.Serializable

data class ProfileData(
    val navArgs: ProfileTabNavArgs? = null
) : Serializable
{
    companion object
    {
        // A fixed version id keeps Java-serialized instances readable after the class changes.
        private const val serialVersionUID = 1L
    }
}
