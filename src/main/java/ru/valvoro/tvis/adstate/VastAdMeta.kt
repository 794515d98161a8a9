/*
 * Ad meta carrying an exclusivity flag that can change after construction.
 */
package ru.valvoro.tvis.adstate

internal class VastAdMeta(var isExclusive: Boolean) : AdMeta
