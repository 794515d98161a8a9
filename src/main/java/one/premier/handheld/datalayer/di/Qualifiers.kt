/*
 * Defines two string constants kept in the dependency-injection package as tags.
 */
package one.premier.handheld.datalayer.di

const val TAG_GSON = "TAG_GSON"
const val TAG_AUTH_CLIENT = "TAG_AUTH_CLIENT"
