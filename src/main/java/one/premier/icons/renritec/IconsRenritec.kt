/*
 * Empty singleton that serves as the receiver for these icon extension properties.
 */
package one.premier.icons.renritec

public object IconsRenritec
