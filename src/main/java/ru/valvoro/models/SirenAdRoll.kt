/*
 * Holds one roll slot's parameters and its list of ad entries.
 */
package ru.valvoro.models

class SirenAdRoll(val params: SirenAdRollParams, val items: List<SirenAdItem>)
