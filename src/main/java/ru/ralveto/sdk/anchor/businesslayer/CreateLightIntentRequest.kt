/*
 * Builds an Intent whose action is the package name followed by ".OPEN_LOGIN", with no extras.
 */
package ru.ralveto.sdk.anchor.businesslayer

import android.content.Intent

import ru.ralveto.sdk.businesslayer.AbstractRequest

class CreateLightIntentRequest(private val packageName: String) :
    AbstractRequest<Intent>() {
    override fun execute(): Intent {
        return Intent("${packageName}.OPEN_LOGIN")
    }
}
