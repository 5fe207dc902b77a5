/*
 * Shows download entries of MusicDownBean in a list, filling each row through data binding in
 * convert. How a row looks depends on downloadStats: state 1 shows a percentage, byte counts and a
 * progress bar; state 2 shows the duration, the delete button and a fixed label; state 3 shows
 * only a fixed label. The two color spans and the number formatter are created once and shared by
 * every row. delete removes an entry and then redraws the whole list.
 */
package download.player.mp3.music.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import com.bumptech.glide.Glide

import download.player.mp3.music.bean.MusicDownBean
import download.player.mp3.music.databinding.ItemDownLayoutBinding

import app.security.StringDecoder
import app.media.util.MediaFileUtils

import java.text.NumberFormat

import play.music.songs.dl.R

class DownloadTaskAdapter : BaseQuickAdapter<MusicDownBean, BaseViewHolder>(R.layout.item_down_layout) {

    /**
     * The same span instance is attached to the new SpannableString built on every state-1 bind.
     */
    var soFarColorSpan: ForegroundColorSpan
    var totalColorSpan: ForegroundColorSpan

    /**
     * Uses the default locale; its fraction-digit limit is set again on each state-1 bind.
     */
    val numberFormat: NumberFormat = NumberFormat.getInstance()

    init {
        soFarColorSpan = ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        totalColorSpan = ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
    }

    /** Deletion */
    fun delete(bean: MusicDownBean) {

        // Removes the first element equal to bean; if none matches, the list is unchanged but is
        // still fully redrawn.
        data.remove(bean)
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, bean: MusicDownBean) {
        // Binds the recycled item view on each call; the !! throws if the layout yields no
        // binding.
        val itemDownLayoutBinding: ItemDownLayoutBinding =
            DataBindingUtil.bind<ItemDownLayoutBinding>(holder.itemView)!!

        itemDownLayoutBinding.titleTv.text = bean.title

        itemDownLayoutBinding.artistText.text = bean.artistName

        Glide.with(itemDownLayoutBinding.itemIcon)
            .load(bean.image)
            .into(itemDownLayoutBinding.itemIcon)

        // Registered for every row whatever its state, though the view is hidden in state 1.
        holder.addOnClickListener(R.id.item_del)

        when (bean.downloadStats) {
            1 -> {
                itemDownLayoutBinding.progressBar.visibility = View.VISIBLE
                itemDownLayoutBinding.downloadSpend.visibility = View.VISIBLE
                itemDownLayoutBinding.downloadText.visibility = View.VISIBLE
                itemDownLayoutBinding.itemDel.visibility = View.GONE
                itemDownLayoutBinding.durationText.visibility = View.GONE
                val progress: Int = bean.progress
                val soFarBytes: Int = bean.soFarBytes
                numberFormat.maximumFractionDigits = 2 // Set the maximum number of decimal places

                // progress / 100f * 100 gives progress back as a float, so 37 becomes 37.0, is
                // formatted as "37" and the label reads "37%".
                val format: String = numberFormat.format(progress / 100f * 100)
                itemDownLayoutBinding.downloadText.text = "$format%"
                val soFarSize = MediaFileUtils.formatFileSize(soFarBytes.toLong())
                val totalSize = MediaFileUtils.formatFileSize(bean.totalBytes.toLong())
                val separator = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                val allText = soFarSize + separator + totalSize
                val speedString = SpannableString(allText)

                // The first span covers [0, soFarSize.length). The second start, allText.length
                // minus the total and separator lengths, equals soFarSize.length, so the second
                // span colors the separator plus the total: with "1.2 MB", "3.4 MB" and a
                // separator of length s, start = (12 + s) - (6 + s) = 6.
                speedString.setSpan(soFarColorSpan, 0, soFarSize.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                speedString.setSpan(
                    totalColorSpan, allText.length -
                            (totalSize.length + separator.length), speedString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                itemDownLayoutBinding.downloadSpend.text = speedString

                // Primary and secondary progress get the same value, so no separate secondary
                // portion shows.
                itemDownLayoutBinding.progressBar.progress = progress
                itemDownLayoutBinding.progressBar.secondaryProgress = progress

            }
            2 -> {
                itemDownLayoutBinding.itemDel.visibility = View.VISIBLE

                itemDownLayoutBinding.progressBar.visibility = View.GONE

                itemDownLayoutBinding.downloadSpend.visibility = View.GONE

                itemDownLayoutBinding.durationText.visibility = View.VISIBLE
                // When durationstr is empty, the view keeps whatever text it already had.
                if (!TextUtils.isEmpty(bean.durationstr)) {
                    itemDownLayoutBinding.durationText.text = bean.durationstr
                }

                itemDownLayoutBinding.downloadText.visibility = View.VISIBLE
                itemDownLayoutBinding.downloadText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            }
            3 -> {
                itemDownLayoutBinding.downloadText.visibility = View.VISIBLE
                itemDownLayoutBinding.downloadText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                itemDownLayoutBinding.progressBar.visibility = View.GONE
                itemDownLayoutBinding.downloadSpend.visibility = View.GONE
            }
        }
    }
}
