/*
 * Holds the default client name that socket connect requests send.
 */
@file:JvmName("CompositionInfoSocketAuthRequestKt")

package gpm.tnt_premier.objects.disco

const val NAME_FOR_CONNECT_REQUEST: String = "Premier (AndroidTV)"
