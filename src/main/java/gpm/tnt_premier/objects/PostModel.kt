/*
 * Marker interface that makes every implementer Java-serializable without adding members.
 */
package gpm.tnt_premier.objects

import java.io.Serializable

interface PostModel : Serializable
