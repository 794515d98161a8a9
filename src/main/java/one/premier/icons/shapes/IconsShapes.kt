/*
 * Groups shape icons under one object, reached from Icons as Shapes.
 */
package one.premier.icons.shapes

import one.premier.Icons

public object IconsShapes

public val Icons.Shapes: IconsShapes
    get() = IconsShapes
