package one.premier.features.profile

/**
 * Loads the JSON that the profile screen's deserializer reads.
 */
interface JsonLoader
