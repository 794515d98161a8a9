/*
 * Closed set of app-config states: loading, loaded or failed.
 */
package gpm.tnt_premier.features.account.objects

sealed class AppConfigEntity
