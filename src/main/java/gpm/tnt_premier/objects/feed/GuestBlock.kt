/*
 * Presents guest block items as a gallery section with only one page.
 */
package gpm.tnt_premier.objects.feed

class GuestBlock(val results: List<GuestBlockItem>) : GallerySection {
    override val list: List<GuestBlockItem>
        get() = results

    /**
     * Always false, so no further page of guest items is ever requested.
     */
    override fun hasNext(): Boolean = false

}
