// Stand-in for the fraud-prevention SDK's ContactChecker (KFP Mobile Kit, com.misavel.prevention), which no registry serves:
// whether a phone number is among the device's contacts (ContactNumberChecker implements it).
package com.misavel.prevention

interface ContactChecker {
    fun hasContact(target: String?): Boolean
}
