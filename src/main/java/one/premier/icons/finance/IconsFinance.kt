/*
 * Empty singleton used as the receiver for the finance icon extension properties.
 */
package one.premier.icons.finance

public object IconsFinance
