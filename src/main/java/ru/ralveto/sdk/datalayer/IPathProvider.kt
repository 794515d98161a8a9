package ru.ralveto.sdk.datalayer

/**
 * Gives the request path of each GID and backend endpoint; GidFactory supplies
 * GidApiPathProvider, which takes it from resources or falls back to the built-in default.
 */
interface IPathProvider {

    fun getPath(path: GidPath): String

    fun getPath(path: BackendPath): String
}
