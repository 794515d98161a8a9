/*
 * Pairs two teams' names and logo URLs, first and second, all required and non-null.
 */
package gpm.tnt_premier.objects

data class Teams(val firstLogoUrl: String,
                 val secondLogoUrl: String,
                 val firstTeamName: String,
                 val secondTeamName: String)
