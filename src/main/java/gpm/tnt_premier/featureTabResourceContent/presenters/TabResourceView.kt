/*
 * Marks the tab resource screen as a paging view of section items.
 */
package gpm.tnt_premier.featureTabResourceContent.presenters

import gpm.tnt_premier.featureBase.pagination.presenters.PagingView
import gpm.tnt_premier.objects.feed.SectionItem

interface TabResourceView: PagingView<SectionItem>
