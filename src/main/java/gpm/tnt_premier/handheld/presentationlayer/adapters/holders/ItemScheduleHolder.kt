/*
 * Shows one program in a channel schedule: its title, a start–end time range in hours and minutes,
 * and colors that mark whether the program has ended, is on now or is still ahead. The four colors
 * are resolved once per holder from the row's context and reused on every bind. setTextColor
 * applies a color to both the time and title texts, and setBackgroundColor applies one to the
 * whole row.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.common.util.DateUtils
import gpm.tnt_premier.databinding.ItemTvScheduleBinding
import gpm.tnt_premier.featureBase.ui.extensions.color
import gpm.tnt_premier.objects.channels.ChannelProgram

class ItemScheduleHolder(val binding: ItemTvScheduleBinding): AbstractViewHolder<ChannelProgram>(binding.root) {

    val lightTextColor = binding.root.context.color(R.color.text_gray_light)
    val darkTextColor = binding.root.context.color(R.color.text_gray_dark)
    val transparentBackgroundColor = binding.root.context.color(android.R.color.transparent)
    val lightBackgroundColor = binding.root.context.color(R.color.item_bg_selected)

    fun setTextColor(color: Int) {
        binding.tvTime.setTextColor(color)
        binding.tvTitle.setTextColor(color)
    }

    fun setBackgroundColor(color: Int) {
        binding.root.setBackgroundColor(color)
    }

    override fun bindView(item: ChannelProgram?) {
        item?.run {
            binding.tvTitle.text = title
            // A missing start or end timestamp passes null as that side's format argument.
            val start = startTs?.let { DateUtils.formatDateToString(it, DateUtils.DATE_FORMAT_HH_MM) }
            val end = endTs?.let { DateUtils.formatDateToString(it, DateUtils.DATE_FORMAT_HH_MM) }
            binding.tvTime.text = binding.root.context.resources.getString(R.string.tv_detail_program_time, start, end)

            // The clock is read once, so both checks below compare against the same instant.
            val nowMills = System.currentTimeMillis()
            // If either timestamp is missing, no color is set and the row keeps the colors from
            // its last bind.
            if (this.endTs != null && this.startTs != null) {
                val start = this.startTs!!.time
                val end = this.endTs!!.time

                // Ended program: for example, with an end of 10:00 and a current time of 10:05,
                // the row gets a transparent background and dark text.
                if (end < nowMills) {
                    setBackgroundColor(transparentBackgroundColor)
                    setTextColor(darkTextColor)
                } else {
                    // Both bounds are inclusive, so a 10:00–11:00 program is highlighted at
                    // exactly 10:00 and at 11:00. The else branch is a program that starts later:
                    // transparent background with light text.
                    if (nowMills in start..end) {
                        setBackgroundColor(lightBackgroundColor)
                        setTextColor(lightTextColor)
                    } else {
                        setBackgroundColor(transparentBackgroundColor)
                        setTextColor(lightTextColor)
                    }
                }
            }
        }
    }
}
