/*
 * Adds Finance to Icons, returning the IconsFinance singleton; the JVM class name is
 * IconsFinanceKt.
 */
@file:JvmName("IconsFinanceKt")

package one.premier.icons.finance

import one.premier.Icons

public val Icons.Finance: IconsFinance
    get() = IconsFinance
