/*
 * Returns L! followed by CommonUtils.generateId() uppercased, on each call.
 */
package com.misavel.prevention

class PrefixedKeyProvider : KeyHolder {
    override fun getKey(): String = "L!${CommonUtils.generateId().uppercase()}"
}
