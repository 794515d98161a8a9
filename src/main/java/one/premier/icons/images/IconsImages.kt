/*
 * Memberless singleton that Icons.Images returns as its value.
 */
package one.premier.icons.images

public object IconsImages
