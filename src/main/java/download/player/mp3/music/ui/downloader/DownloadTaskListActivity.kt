/*
 * Lists the download tasks that DownloadManager keeps, shown in the order of its
 * reversedSavedList, and lets the user delete a task or play the whole list from a tapped item.
 * initView builds the adapter and wires two listeners to it. A child click opens a confirmation
 * dialog, and a row click turns every row into a SongInfo for MusicApplication. An RxBus event
 * reloads the list from DownloadManager, and onDestroy hides the banner before asking AdManager to
 * show its back ad.
 */
package download.player.mp3.music.ui.downloader

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter

import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag

import download.player.mp3.music.MusicApplication
import download.player.mp3.music.adapter.DownloadTaskAdapter
import download.player.mp3.music.base.BaseActivity
import download.player.mp3.music.base.BaseViewModel
import download.player.mp3.music.bean.DownloadEvent
import download.player.mp3.music.bean.MusicDownBean
import download.player.mp3.music.databinding.ActivityDownloadTaskListBinding
import download.player.mp3.music.player.SongInfo
import download.player.mp3.music.ui.play.activity.MusicPlayActivity

import app.security.StringDecoder
import app.ads.AdManager
import app.analytics.EventLogger
import app.config.AppConfig
import app.download.notify.DownloadManager

import play.music.songs.dl.R

import java.io.File
import java.util.ArrayList
import java.util.Locale

class DownloadTaskListActivity : BaseActivity<ActivityDownloadTaskListBinding, BaseViewModel>() {

    /**
     * Stays null until initView runs; onDeleteTask and the delayed delete dereference it with !!,
     * so they must only run after initView.
     */
    var adapter: DownloadTaskAdapter? = null



    /**
     * Builds a confirmation dialog whose body text is delete_dialog_content formatted with the
     * task title; only the positive button deletes, and the negative button just dismisses the
     * dialog.
     */
    private fun onDeleteTask(bean: MusicDownBean) {
        MaterialDialog.Builder(this)
            .widgetColor(resources.getColor(R.color.colorAccent))
            .titleColor(resources.getColor(R.color.colorAccent)).title(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
            )
            .dividerColorRes(R.color.dark_gray)
            .positiveColorRes(R.color.colorAccent).negativeColorRes(R.color.dark_gray)
            .content(
                String.format(
                    resources.getString(R.string.delete_dialog_content),
                    bean.title,
                ),
            )
            .contentGravity(GravityEnum.START)
            .positiveText(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
            )
            .negativeText(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
            )
            .onPositive { _, _ ->
                Handler(Looper.getMainLooper()).postDelayed({
                    // Runs 100 ms later on the main looper, after the click callback has returned.
                    // The task is removed from the manager first, then from the adapter, and only
                    // then is the manager's savedBeans list persisted, so the saved state already
                    // lacks the bean.
                    DownloadManager.getInstance().removeTask(
                        bean,
                    )
                    adapter!!.delete(bean)
                    DownloadManager.saveBeans(DownloadManager.getInstance().savedBeans)
                }, 100)

            }
            .onNegative(DialogDismissCallback)
            .show()
    }

    /**
     * Any non-null event reloads the adapter with the manager's current reversed list; the event's
     * own fields are not read.
     */
    @Subscribe(tags = [Tag("RXBUS_TAG_download")])
    fun downloadMusicEvent(downloadEvent: DownloadEvent?) {
        downloadEvent?.run {
            val list = DownloadManager.getInstance().reversedSavedList
            adapter?.setNewData(
                list,
            )
        }

    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_download_task_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding!!.topBar.setTitle(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            ),
        )

        EventLogger.logTaskListOpened()



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            findViewById<TextView>(R.id.text_path)!!.text = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            ) + DownloadManager.dirName
        } else {
            findViewById<TextView>(R.id.text_path)!!.text = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            ) + DownloadManager.dirName
        }
        mBinding!!.topBar.setLayoutVisibility(View.GONE)
        val locale: Locale = resources.configuration.locale
        // The language of the configuration locale is compared with a string from StringDecoder,
        // and that choice alone picks the return_right or return_ back icon.
        if (TextUtils.equals(
                locale.language,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
            )
        ) {
            mBinding!!.topBar.ivLeft.setImageResource(R.drawable.return_right)
        } else {
            mBinding!!.topBar.ivLeft.setImageResource(R.drawable.return_)
        }

        mBinding!!.topBar.ivLeft.setOnClickListener { v: View? ->
            finish()
        }



        adapter = DownloadTaskAdapter().also {
            // Any child view click in a row is treated as a delete request for that row's bean,
            // and the delete is logged before the user has confirmed it.
            it.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                val bean = adapter.getItem(position) as MusicDownBean
                onDeleteTask(bean)
                EventLogger.logDownloadTaskDelete()
            })
            it.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                EventLogger.logTaskItemPlayed()
                // The playlist holds every adapter item in adapter order, not just the tapped one,
                // so the clicked position passed to playSongs lines up with the same song.
                val playSongs: ArrayList<SongInfo> = ArrayList()
                for (item in adapter.getData()) {
                    val bean = item as MusicDownBean
                    val song = SongInfo()
                    // The ID is the last three digits of the clock plus the list size so far. For
                    // example, at a time ending in 437 the third song (size 2) gets "439" plus
                    // onlineSongIdSuffix.
                    song.songId = (System.currentTimeMillis() % 1000 + playSongs.size).toString() + AppConfig.onlineSongIdSuffix
                    song.songName = bean.title
                    song.artist = bean.artistName
                    song.songCover = bean.image
                    // A local source is tried only when downloadStats equals 2 and location is
                    // non-empty; every other bean streams from downloadUrl.
                    if (bean.downloadStats == 2 && !TextUtils.isEmpty(bean.location)) {
                        //本地文件是否存在
                        if (bean.location.contains(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf(),
                                ),
                            )
                        ) {
                            // canOpen becomes true only when openFileDescriptor returns a
                            // descriptor that closes without error. A null descriptor makes the !!
                            // throw, and that exception is swallowed like any other, so the song
                            // falls back to downloadUrl.
                            var canOpen = false
                            try {
                                val descriptor: ParcelFileDescriptor? = contentResolver.openFileDescriptor(
                                    Uri.parse(bean.location),
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf(),
                                    ),
                                )
                                descriptor!!.close()
                                canOpen = true
                            } catch (e: Exception) {
                            }
                            song.songUrl = bean.location
                            if (!canOpen) {
                                song.songUrl = bean.downloadUrl
                            }
                        } else {
                            // For a plain path, the location is used only if the file exists on
                            // disk at click time.
                            val file = File(bean.location)
                            if (file.exists()) {
                                song.songUrl = bean.location
                            } else {
                                song.songUrl = bean.downloadUrl
                            }
                        }
                    } else {
                        song.songUrl = bean.downloadUrl
                    }
                    playSongs.add(song)
                }

                MusicApplication.playSongs(playSongs, position)
                startActivity(
                    Intent(
                        this@DownloadTaskListActivity,
                        MusicPlayActivity::class.java,
                    ),
                )
            }
        }

        // The layout manager and adapter are attached before the first setNewData, so the initial
        // list shows as soon as it is loaded.
        mBinding!!.list.layoutManager = LinearLayoutManager(this)
        mBinding!!.list.adapter = adapter

        adapter?.setNewData(DownloadManager.getInstance().reversedSavedList)
        AdManager.getInstance()
            .showDownBannerAlt(this@DownloadTaskListActivity, mBinding!!.bannerLayout)
    }

    override fun onDestroy() {
        super.onDestroy()
        AdManager.getInstance().hideDownBannerAlt()
        AdManager.getInstance().showBackAd()
    }

    /**
     * Stateless singleton shared as the negative-button callback; it only dismisses the dialog it
     * is given.
     */
    object DialogDismissCallback : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            dialog.dismiss()
        }
    }

}
