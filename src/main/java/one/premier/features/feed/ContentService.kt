package one.premier.features.feed

/**
 * The content service feedModule provides as a single.
 */
interface ContentService {
    companion object {
        fun createContentService(): ContentService = object : ContentService {}
    }
}
