package one.premier.features.profile

/**
 * Changes profile menu items by the content access state (profileModule binds ProfileItemMutator
 * to it).
 */
interface IProfileItemMutator
