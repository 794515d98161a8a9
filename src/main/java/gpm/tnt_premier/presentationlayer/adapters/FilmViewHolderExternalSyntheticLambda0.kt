/*
 * Serves as one View.OnClickListener type for thirteen unrelated click sources. Each public
 * constructor stores a fixed integer code with a receiver and an argument. onClick switches on
 * that code, casts both back to the types that constructor took, and forwards to the receiver's
 * listener, presenter or callback. The primary constructor is private, so the casts hold only
 * while every public constructor's code matches the branch that reads it.
 */
package gpm.tnt_premier.presentationlayer.adapters

import android.view.View
import gpm.tnt_premier.featureAuth.databinding.FragmentHvsBindAccountsBinding
import gpm.tnt_premier.featureAuth.ui.hvsBindAccounts.HvsBindAccountsFragment
import gpm.tnt_premier.featureBase.ui.adapters.section.SectionHorizontalItemsAdapter
import gpm.tnt_premier.featureBase.ui.extensions.getTextString
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingInlineView
import gpm.tnt_premier.featureDownloads.add.models.StreamsItem
import gpm.tnt_premier.featureDownloads.add.ui.adapters.StreamsItemAdapter
import gpm.tnt_premier.featureDownloads.list.model.DownloadFilmItem
import gpm.tnt_premier.featureGallery.sections.models.ItemChildLandscape
import gpm.tnt_premier.featureGallery.sections.ui.adapters.ChildLandscapeGalleryAdapter
import gpm.tnt_premier.featureHistory.details.ui.adapters.HistoryUmaDetailAdapter
import gpm.tnt_premier.featureProfile.databinding.FragmentProfileEditBinding
import gpm.tnt_premier.featureProfile.settings.presentation.edit.ProfileEditFragment
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.features.video.presentationlayer.adapters.SeasonHolder
import gpm.tnt_premier.features.video.presentationlayer.models.SeasonsViewModel
import gpm.tnt_premier.handheld.businesslayer.analytics.events.CardDescripTap
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.HistoryViewHolder
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.feed.SectionItem
import gpm.tnt_premier.objects.history.VideoViewHistory
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView
import one.premier.video.presentationlayer.adapters.holders.CardViewHolder
import one.premier.video.presentationlayer.adapters.holders.TopCardViewHolder

/** Shared click listener; [classId] selects which screen's action runs. */
class FilmViewHolderExternalSyntheticLambda0 private constructor(
    val classId: Int,
    val receiver: Any,
    val argument: Any?,
) : View.OnClickListener {

    /**
     * The binding is stored rather than the field text, so the email and password are read when
     * the tap happens.
     */
    constructor(fragment: HvsBindAccountsFragment, binding: FragmentHvsBindAccountsBinding) :
        this(1, fragment, binding)

    constructor(adapter: SectionHorizontalItemsAdapter, item: SectionItem) :
        this(2, adapter, item)

    constructor(view: ProcessingInlineView, action: ProcessingState.Error.Action) :
        this(3, view, action)

    constructor(holder: StreamsItemAdapter.ViewHolder, item: StreamsItem) :
        this(4, holder, item)

    constructor(holder: ChildLandscapeGalleryAdapter.LandscapeChildGalleryViewHolder, landscape: ItemChildLandscape) :
        this(5, holder, landscape)

    constructor(adapter: HistoryUmaDetailAdapter, history: VideoViewHistory) :
        this(6, adapter, history)

    constructor(fragment: ProfileEditFragment, profile: Profile) :
        this(7, fragment, profile)

    constructor(holder: SeasonHolder, item: SeasonsViewModel.SeasonsGalleryItem?) :
        this(8, holder, item)

    constructor(holder: HistoryViewHolder, history: VideoViewHistory) :
        this(9, holder, history)

    constructor(holder: ContentDetailsFragment.Holder, entity: FilmEntity) :
        this(10, holder, entity)

    /**
     * Code 0 is listed here, but its branch is the first one in onClick.
     */
    constructor(holder: FilmViewHolder, item: DownloadFilmItem) :
        this(0, holder, item)

    constructor(view: ProcessingLargeView, action: ErrorHandler.Action) :
        this(11, view, action)

    /**
     * Code 12 has no branch of its own and is handled by the else branch.
     */
    constructor(holder: TopCardViewHolder, listener: CardViewHolder.IListener) :
        this(12, holder, listener)

    /**
     * A receiver or argument of the wrong type for its code would throw ClassCastException at the
     * cast.
     */
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val holder = receiver as FilmViewHolder
                val item = argument as DownloadFilmItem
                holder.listener.onDownloadStatusClick(item)
            }
            1 -> {
                val fragment = receiver as HvsBindAccountsFragment
                val binding = argument as FragmentHvsBindAccountsBinding
                val presenter = fragment.presenter
                presenter.onClickBindAction(
                    binding.vEmailEditor.getTextString(),
                    binding.vPasswordEditor.getTextString(),
                )
            }
            2 -> {
                val adapter = receiver as SectionHorizontalItemsAdapter
                val item = argument as SectionItem
                // Invokes the adapter's function property with the item captured when this
                // listener was built.
                adapter.onItemClick.invoke(item)
            }
            3 -> {
                val inlineView = receiver as ProcessingInlineView
                val action = argument as ProcessingState.Error.Action
                inlineView.onActionClick.invoke(action)
            }
            4 -> {
                val holder = receiver as StreamsItemAdapter.ViewHolder
                val item = argument as StreamsItem
                holder.onItemSelected.invoke(item)
            }
            5 -> {
                val holder = receiver as ChildLandscapeGalleryAdapter.LandscapeChildGalleryViewHolder
                val landscape = argument as ItemChildLandscape
                // The adapter position is read at tap time, so it reflects where the holder sits
                // then. It can be RecyclerView.NO_POSITION if the holder is no longer bound.
                holder.onClickListener.invoke(landscape.target, holder.absoluteAdapterPosition)
            }
            6 -> {
                val adapter = receiver as HistoryUmaDetailAdapter
                val history = argument as VideoViewHistory
                // If the adapter has no listener, the tap does nothing.
                adapter.adapterListener?.onClick(history)
            }
            7 -> {
                val fragment = receiver as ProfileEditFragment
                val profile = argument as Profile
                // Ignore repeated taps once an edit request has been started
                if (!fragment.restricter) {
                    // The flag is set before the avatar check, so it stays set even when no edit
                    // request is sent.
                    fragment.restricter = true
                    // The name is taken from the edit field's current text at tap time.
                    val name = (fragment.requireBinder() as FragmentProfileEditBinding).nameEdit.text.toString()
                    val avatarId = fragment.selectedAvatarId
                    // The profile is edited only when an avatar is selected.
                    if (avatarId != null) {
                        fragment.presenter.editProfile(profile.id, name, avatarId)
                    }
                }
            }
            8 -> {
                val holder = receiver as SeasonHolder
                // A null gallery item is passed through to the listener unchanged.
                val item = argument as SeasonsViewModel.SeasonsGalleryItem?
                holder.listener?.onItemClicked(item)
            }
            9 -> {
                val holder = receiver as HistoryViewHolder
                val history = argument as VideoViewHistory
                holder.listener.onClicked(history)
            }
            10 -> {
                val holder = receiver as ContentDetailsFragment.Holder
                val entity = argument as FilmEntity
                // The analytics event is sent only when a collapsed description is tapped, and a
                // null film id is sent as an empty string.
                if (holder.tvDescription.isCollapsed) {
                    CardDescripTap(entity.film.id ?: "").send()
                }
                // Toggling comes after the check, so the check sees the state from before this
                // tap.
                holder.tvDescription.toggle(true)
            }
            11 -> {
                val largeView = receiver as ProcessingLargeView
                val action = argument as ErrorHandler.Action
                // If no callback is set, the action is dropped.
                largeView.callback?.invoke(action)
            }
            else -> {
                // Handles code 12 and any code without its own branch.
                val holder = receiver as TopCardViewHolder
                val listener = argument as CardViewHolder.IListener
                val item = holder.item
                // No click is reported while the holder has no item, and the position comes from
                // the holder's holderPosition.
                if (item != null) {
                    listener.onCardItemClicked(item, holder.holderPosition)
                }
            }
        }
    }
}
