/*
 * Supplies a new key on each call by upper-casing a freshly generated id.
 */
package com.misavel.prevention

internal class UpperCaseStringSource : KeyProvider2 {
    override fun provideKey(): String = CommonUtils.generateId().uppercase()
}
