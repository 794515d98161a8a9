package one.premier.features.feed

/**
 * The content service feedModule provides as a single. No caller in the tree uses a member of it
 * yet.
 */
interface ContentService {
    companion object {
        fun createContentService(): ContentService = object : ContentService {}
    }
}
