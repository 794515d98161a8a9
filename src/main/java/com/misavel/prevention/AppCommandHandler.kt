package com.misavel.prevention

/**
 * Answers the SDK's root-detection command: RootDetector implements it and ServiceFactory2's
 * create hands it out under this type.
 */
internal interface AppCommandHandler {
    fun getRootDetectionInfo(): DeviceRootDetectionInfo
}
