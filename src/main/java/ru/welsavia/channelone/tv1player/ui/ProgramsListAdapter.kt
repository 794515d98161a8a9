/*
 * Shows programs as RecyclerView rows, each with a poster, start time, duration, age rating and
 * title. setPrograms replaces the whole list and redraws every row, and getProgram lets callers
 * read a row's program by position. Each bound row uses its program's vod data to decide whether
 * it is the live stream, playable or unavailable, and styles itself to match. Clicks do not go
 * through a callback: they post a VodState to VodStateBus for other code to handle.
 */
package ru.welsavia.channelone.tv1player.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil3.SingletonImageLoader
import coil3.request.Disposable
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target

import com.google.android.material.imageview.ShapeableImageView

import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.util.TimeUtils
import ru.welsavia.channelone.tv1player.player.VodState
import ru.welsavia.channelone.tv1player.util.VodStateBus
import ru.welsavia.channelone.tv1player.util.hide
import ru.welsavia.channelone.tv1player.util.isAndroidTV
import ru.welsavia.channelone.tv1player.util.show

class ProgramsListAdapter : RecyclerView.Adapter<ProgramsListAdapter.ViewHolder>() {

    private var programs: List<Program> = emptyList()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(programs[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.program_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = programs.size

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    fun getProgram(position: Int): Program = programs[position]

    /**
     * Stores the caller's list reference as it is and refreshes every row, with no per-item diff.
     */
    fun setPrograms(programs: List<Program>) {
        this.programs = programs
        notifyDataSetChanged()
    }

    /**
     * Finds every child view once when the holder is created and reuses them on each bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val coverImage: ShapeableImageView = itemView.findViewById(R.id.coverImage)
        private val programTime: TextView = itemView.findViewById(R.id.programTime)
        private val ageRestrictions: TextView = itemView.findViewById(R.id.ageRestrictions)
        private val programDuration: TextView = itemView.findViewById(R.id.programDuration)
        private val programName: TextView = itemView.findViewById(R.id.programName)
        private val vodPlayButton: ImageView = itemView.findViewById(R.id.vodPlayButton)
        private val unavailableOverlay: FrameLayout =
            itemView.findViewById(R.id.unavailableOverlay)
        private val liveStream: LinearLayout = itemView.findViewById(R.id.liveStream)
        private val imageStroke: ShapeableImageView = itemView.findViewById(R.id.imageStroke)
        private val imageOverlay: View = itemView.findViewById(R.id.imageOverlay)
        /**
         * The pending poster load for this row, kept so that a rebind to a program with no poster
         * can dispose it before clearing the image.
         */
        private var posterRequest: Disposable? = null


        fun bind(program: Program) {
            // A program is playable only when its vod has a non-empty balancer string; a missing
            // vod or balancer gives false.
            val hasPlays =
                program.vod?.balancer?.let {
                    it.length > 0
                } ?: false
            // With neither a poster nor a default poster, any earlier load is disposed, so a
            // recycled row does not later show another program's image.
            if (program.vod?.poster.isNullOrEmpty() &&
                program.vod?.defaultPoster.isNullOrEmpty()
            ) {
                posterRequest?.dispose()
                posterRequest = null
                coverImage.setImageDrawable(null)
                imageOverlay.hide()
            } else {
                // Load the poster; on failure fall back to the default poster
                val imageLoader = SingletonImageLoader.get(coverImage.context)
                // The overlay over the cover appears only after an image loads, and is hidden when
                // both loads fail or when there is no default poster.
                val request = ImageRequest.Builder(coverImage.context)
                    .data(program.vod?.poster)
                    .target(coverImage)
                    .apply {
                        crossfade(true)
                        listener(
                            onSuccess = { _, _ -> imageOverlay.show() },
                            onError = { _, result ->
                                result.throwable.message
                                if (program.vod?.defaultPoster.isNullOrEmpty()) {
                                    imageOverlay.hide()
                                } else {
                                    val fallbackLoader = SingletonImageLoader.get(coverImage.context)
                                    val fallbackRequest = ImageRequest.Builder(coverImage.context)
                                        .data(program.vod?.defaultPoster)
                                        .target(coverImage)
                                        .apply {
                                            crossfade(true)
                                            listener(
                                                onSuccess = { _, _ -> imageOverlay.show() },
                                                onError = { _, _ ->
                                                    imageOverlay.hide()
                                                }
                                            )
                                        }
                                        .build()
                                    // The fallback request replaces the stored Disposable, so a
                                    // later rebind disposes whichever load is current.
                                    posterRequest = fallbackLoader.enqueue(fallbackRequest)
                                }
                            }
                        )
                    }
                    .build()
                posterRequest = imageLoader.enqueue(request)
            }
            programName.text = program.title
            // The start time shown is taken from the ISO 8601 start string through TimeUtils.
            programTime.text = TimeUtils.extractTimeIso8601(program.start_dt_iso8601)
            // With no vod, the text reads "null мин", because string templates print null.
            programDuration.text = "${program.vod?.duration} мин"
            ageRestrictions.text = program.vod?.ageRestriction

            // The listener is set again on every bind, so a recycled row never keeps the previous
            // program's click.
            itemView.setOnClickListener {
                // A playable program is selected; an unplayable one only leads back to live when it
                // is the live stream.
                if (hasPlays) {
                    VodStateBus.postVodState(VodState.SelectedProgramChanged(program))
                } else if (program.vod?.isLiveStream == true) {
                    VodStateBus.postVodState(VodState.ReturnToLive)
                }
            }
            // Live stream rows show the live badge in place of the time and duration.
            if (program.vod?.isLiveStream == true) {
                liveStream.show()
                programDuration.hide()
                programTime.hide()
            } else {
                liveStream.hide()
                programDuration.show()
                programTime.show()
            }
            // Live stream and playable rows keep a white title with no overlay; any other row gets
            // a greyed title and the unavailable overlay.
            if(program.vod?.isLiveStream == true){
                programName.setTextColor(ContextCompat.getColorStateList(itemView.context,R.color.white))
                unavailableOverlay.hide()
            } else if (hasPlays)
            {
                programName.setTextColor(ContextCompat.getColorStateList(itemView.context,R.color.white))
                unavailableOverlay.hide()
            } else {
                programName.setTextColor(ContextCompat.getColorStateList(itemView.context,R.color.disable_color))
                unavailableOverlay.show()
            }

            // Off Android TV this listener does nothing, so the stroke and play button stay as the
            // layout leaves them.
            itemView.setOnFocusChangeListener { _, hasFocus ->
                // Stroke and play button only follow the focus on Android TV.
                if (itemView.context.isAndroidTV()) {
                    if (hasFocus) {
                        imageStroke.show()
                        vodPlayButton.show()
                    } else {
                        imageStroke.hide()
                        vodPlayButton.hide()
                    }
                }
            }

        }
    }
}
