/*
 * Wraps one tag string. create builds a fresh b from it, update gives the tag to an existing node,
 * and two elements are equal exactly when their tags match.
 */
package com.vk.compose.test.tag.applier

import valvovia.K0.D

internal class TestTagElement(
    private val tag: String,
) : D<b>() {
    override fun create(): b = b(tag)

    override fun update(node: b) {
        node.x2(tag)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TestTagElement) {
            return false
        }
        return tag == other.tag
    }

    override fun hashCode(): Int {
        return tag.hashCode()
    }

    override fun toString(): String {
        return "TestTagElement(tag=$tag)"
    }
}
