package tech.galvatix.player.internal.feature.content.uma.model

import android.net.Uri

import tech.galvatix.player.pub.provider.model.Content

/**
 * Represents a storage for a queue of instances of Content
 */
class UmaContentList {
  private val contents = ArrayList<Content>()

  /**
   * Add a new content to the beginning of the list.
   * @param content New content for the list.
   */
  private fun addFirst(content: Content) {
    contents.add(0, content)
  }

  /**
   * Removes the first element if it exists.
   */
  private fun removeFirst(): Boolean? {
    val element = firstOrNull()
    // Removes by equality, which reaches the first element because it is that element's own match.
    // Returns null on an empty list.
    return element?.let { contents.remove(element) }
  }

  /**
   * Add new content to the end of the list.
   * @param content New content for the list.
   */
  fun add(content: Content) {
    contents.add(content)
  }

  /**
   * Change titles for all contents in list.
   * @param title New content track title.
   */
  fun changeContentTitles(title: String?) {
    contents.forEach {
      // A null title is stored as an empty string, never as null.
      it.title = title ?: ""
    }
  }

  /**
   * Replace the first element with a content playing the given stream, keeping its id.
   * @param stream New metadata to be set into the first element.
   */
  fun changeContentToStream(stream: Stream) {
    // On an empty list the new content gets an empty id.
    val firstId = firstOrNull()?.id ?: ""
    // Only id, uri and isLive are set, so the old element's title and subtitle are not carried
    // over.
    val streamContent = object : Content() {
      override val id: String
        get() = firstId
      override val uri: Uri
        get() = stream.uri
      override val isLive: Boolean
        get() = stream.isLive
    }
    // Remove before inserting so the list keeps its size. On an empty list this simply adds one
    // element.
    removeFirst()
    addFirst(streamContent)
  }

  /**
   * Get the first item from the list or null.
   */
  fun firstOrNull(): Content? = contents.firstOrNull()

  /**
   * Provides access to the list of content items.
   */
  val list: List<Content>
    get() = contents

  /**
   * Get the list size.
   */
  val size: Int
    get() = contents.size

  /**
   * Check if the list is empty.
   */
  fun isEmpty(): Boolean = contents.isEmpty()

  /**
   * Get and remove first element from the list.
   */
  fun poll(): Content? {
    val contentFirst = firstOrNull()
    // Returns null on an empty list, and then nothing is removed.
    removeFirst()
    return contentFirst
  }

  /**
   * Set titles for all items in the list.
   */
  fun setTitles(title: String, subtitle: String?){
    // Used only for its side effect. A null subtitle is stored as null, unlike the title handling
    // in changeContentTitles.
    contents.map {
      it.title = title
      it.subtitle = subtitle
    }
  }

}
