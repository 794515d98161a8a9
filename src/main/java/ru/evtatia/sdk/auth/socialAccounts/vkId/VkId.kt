package ru.evtatia.sdk.auth.socialAccounts.vkId

/**
 * VK ID sign-in: progress is the only state shown.
 */
object VkId {
    sealed class State {
        data object Progress : State()
    }
}
