@file:JvmName("IconsImagesKt")

package one.premier.icons.images

import one.premier.Icons

/**
 * Returns the IconsImages object, so its extensions are reached as Icons.Images.
 */
public val Icons.Images: IconsImages
    get() = IconsImages
