/*
 * Two string constants, each equal to its own name, used as tags.
 */
package gpm.tnt_premier.data.di

const val TAG_GSON = "TAG_GSON"
const val TAG_AUTH_CLIENT = "TAG_AUTH_CLIENT"
