/*
 * Runs an online music search screen that reads a keyword from the launching intent, builds search
 * fragments through SearchFragmentFactory and shows them as numbered tabs in a ViewPager. The
 * fragments report user actions back through musicListener. A resolved play URL replaces playback
 * with a one-song list and opens MusicPlayActivity. A download request may first wait on a
 * rewarded ad, then opens a progress dialog and queues the bean with DownloadManager. Progress
 * arrives as RxBus events under the download tag and updates the dialog only while a dialog is
 * showing and the event's download URL matches the bean queued last.
 */
package download.player.mp3.music.ui.search.activity

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog

import app.security.StringDecoder
import app.ads.AdLoadingDialog
import app.ads.AdManager
import app.ads.RewardedAdController
import app.analytics.EventLogger
import app.config.AppConfig
import app.download.notify.DownloadManager
import app.music.service.PlaybackManager
import app.search.ui.DownloadPlayListener
import app.search.ui.SearchFragmentFactory
import app.media.util.AlbumArtHelper
import app.media.util.MediaFileUtils

import download.player.mp3.music.MusicApplication
import download.player.mp3.music.base.BaseActivity
import download.player.mp3.music.base.BaseViewModel
import download.player.mp3.music.bean.DownloadEvent
import download.player.mp3.music.bean.MusicDownBean
import download.player.mp3.music.databinding.ActivitySearchOnLineMusicBinding
import download.player.mp3.music.musicdownloadapi.download.fragment.BaseSearchMusicFragment
import download.player.mp3.music.player.SongInfo
import download.player.mp3.music.ui.downloader.DownloadTaskListActivity
import download.player.mp3.music.ui.play.activity.MusicPlayActivity

import play.music.songs.dl.R

import java.lang.reflect.Field
import java.text.NumberFormat

/**
 * Tracks at most one download dialog at a time: mDownloadDialog and mCurrentDownloadBean always
 * describe the latest call to doDownloadMusic, so events for any earlier bean no longer match and
 * are dropped.
 */
class SearchOnLineMusicActivity : BaseActivity<ActivitySearchOnLineMusicBinding, BaseViewModel>() {

    /**
     * Null until initView fills it; the pager adapter and the search loop both read it through !!,
     * so they expect it to be set first.
     */
    private var fragments: List<BaseSearchMusicFragment>? = null
    /**
     * Colour for the downloaded-size part of the progress label, parsed once when the activity is
     * constructed and reused by every progress update.
     */
    private var colorSpanOne = ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
    /**
     * Colour for the separator and total-size part of the same label.
     */
    private var colorSpanTwo = ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
    /**
     * Uses the default locale; maximumFractionDigits is set to 2 just before each percentage is
     * formatted.
     */
    private val numberFormat =  NumberFormat.getInstance()
    /**
     * Set in onShow and cleared on dismiss or when an event reports the end of the download; while
     * it is null, downloadMusicEvent ignores every event.
     */
    private var mDownloadDialog: MaterialDialog? = null
    /**
     * Private text views taken out of the dialog by reflection in onShow; the progress handler
     * writes the size text into mProgressLabel and the percentage into mProgressMinMax.
     */
    private var mProgressLabel: TextView? = null
    private var mProgressMinMax: TextView? = null
    /**
     * Its downloadUrl is the key that ties incoming download events to the open dialog.
     */
    private var mCurrentDownloadBean: MusicDownBean? = null

    override fun getLayoutRes(): Int {
        return R.layout.activity_search_on_line_music
    }

    /**
     * Handed to every fragment by the factory; its callbacks are the only path from a result row
     * to a download or to playback here.
     */
    private val musicListener = object : DownloadPlayListener {
        override fun onDownloadRequested(
            source: String,
            title: String?,
            artistName: String?,
            downloadUrl: String?,
            image: String?,
            durationstr: String?
        ) {
            EventLogger.logOnlineDownloadClick(title, source)
            // Copies the row's fields into a fresh bean; source is used only for the analytics
            // call.
            val bean = MusicDownBean()
            bean.title = title
            bean.artistName = artistName
            bean.downloadUrl = downloadUrl
            bean.image = image
            bean.durationstr = durationstr
            tryDownload(bean)
        }

        override fun onPlayRequested(
            source: String?,
            title: String?,
            artist: String?
        ) {
            // Only logs; playback starts when onPlayUrlReady later delivers a resolved URL.
            EventLogger.logPrefixedEventWithThreeParams(source, title, artist)
        }

        override fun onPlayUrlReady(
            source: String,
            title: String,
            artist: String,
            playUrl: String,
            image: String
        ) {
            EventLogger.logOnlinePlay(title, source)
            // The new song is handed to the player before MusicPlayActivity is started, and the
            // intent carries a boolean extra set to true.
            playMusic(title, artist, playUrl, image)
            val playIntent = Intent(this@SearchOnLineMusicActivity, MusicPlayActivity::class.java)
            playIntent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            startActivity(playIntent)
        }

    }

    /**
     * When AdManager allows a rewarded download, the download waits for the ad. doDownloadMusic
     * runs both when the ad fails and when it is dismissed, so the download goes ahead either way.
     * Otherwise it starts at once.
     */
    fun tryDownload(bean: MusicDownBean){
        if (AdManager.getInstance().canDownloadWithReward()) {
            RewardedAdController.getInstance().showDownloadRewarded(this, bean, object:AdLoadingDialog.Callback2{

                override fun onFailed() {
                    doDownloadMusic(bean)
                }

                override fun onDismissed() {
                    doDownloadMusic(bean)
                }
            })
        } else {
            doDownloadMusic(bean)
        }
    }

    fun doDownloadMusic(bean: MusicDownBean){
        // Stored before the dialog exists, so the URL key is in place by the time onShow sets
        // mDownloadDialog.
        this.mCurrentDownloadBean = bean
        // Any Throwable raised while building or showing the dialog is swallowed, so the queue
        // call below still runs without a dialog.
        try {
            // progress(false, 100, true) makes a determinate bar with a maximum of 100 that shows
            // its numbers, so event.progress is read as a percentage. For example, 37 fills 37/100
            // of the bar. The dialog cannot be cancelled by back or an outside tap and has only
            // the negative button, which NegativeCallback dismisses.
            MaterialDialog.Builder(this)
                .widgetColor(
                    resources
                        .getColor(
                            R.color.colorPrimary,
                            null
                        )
                )
                .titleColor(
                    resources
                        .getColor(
                            R.color.red,
                            null
                        )
                ).title(
                    String.format(
                        getString(R.string.download_dialog_title),
                        bean.title
                    )
                ).content(
                    R.string.download_dialog_content
                )
                .contentGravity(GravityEnum.CENTER)
                .progress(false, 100, true)
                .dismissListener(object : DialogInterface.OnDismissListener{
                    override fun onDismiss(dialog: DialogInterface?) {
                        // Clearing the field here covers every way the dialog closes, including
                        // the negative button, so later events for this download are ignored.
                        mDownloadDialog = null
                    }

                })
                .showListener(object:DialogInterface.OnShowListener{
                    override fun onShow(dialog: DialogInterface?) {
                        // The dialog is captured only once it is shown; events that arrive before
                        // that find a null field and are dropped.
                        mDownloadDialog = dialog as MaterialDialog
                        // Returns before touching resources or views if the activity is already
                        // destroyed.
                        if (this@SearchOnLineMusicActivity.isDestroyed) {
                            return
                        }
                        // Stretches the bar to full width and 3 dp tall.
                        if (mDownloadDialog!!.progressBar != null) {
                            val downloadProgressBar: ProgressBar = mDownloadDialog!!.getProgressBar()
                            val params = downloadProgressBar.layoutParams
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT
                            params.height = com.blankj.utilcode.util.ConvertUtils.dp2px(3F)
                            downloadProgressBar.layoutParams = params
                        }
                        // If the drawable swap or either field lookup throws, the error is printed
                        // and the dialog stays open with its default look.
                        try {
                            mDownloadDialog!!.progressBar.progressDrawable = resources.getDrawable(R.drawable.down_progress)
                            // The dialog keeps its progress text views private, so reach them by reflection
                            val field: Field = mDownloadDialog!!.javaClass.getDeclaredField(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            field.isAccessible = true
                            mProgressLabel = field.get(mDownloadDialog) as TextView
                            mProgressLabel!!.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val field2: Field = mDownloadDialog!!.javaClass.getDeclaredField(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            field2.isAccessible = true
                            mProgressMinMax = field2.get(mDownloadDialog) as TextView
                            mProgressMinMax!!.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                })
                .cancelable(false)
                .callback(NegativeCallback())
                .negativeFocus(true)
                .negativeColor(Color.GRAY)
                .show()
                .setActionButton(
                    DialogAction.NEGATIVE,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
        } catch (e: Throwable) {

        }
        // Runs whether or not the dialog appeared, since the block above catches everything.
        DownloadManager.getInstance().addToQueue(this, bean)
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventLogger.logOnlineSearchShow()
        // A missing or empty extra becomes "", so the factory always gets a non-null keyword; only
        // a non-empty one is put into the search box.
        var keyword = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (TextUtils.isEmpty(keyword)) {
            keyword = ""
        }else{
            mBinding.searchContent.setText(keyword)
        }
        mBinding.topBar.setLayoutVisibility(View.GONE)
        mBinding.topBar.setRightAddVisibility(View.GONE)
        mBinding.topBar.setRightIconVisible(false)
        // Joins AppConfig's two parts with a separator string, then appends config.art and
        // config.sex, each after its own separator, when they are non-empty. When openFilterWord
        // is false, the whole value becomes "", so art and sex matter only with filtering on.
        var filterWord = AppConfig.textC0 + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppConfig.textD0
        if (!TextUtils.isEmpty(MusicApplication.config.art)) {
            filterWord = filterWord + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + MusicApplication.config.art
        }
        if (!TextUtils.isEmpty(MusicApplication.config.sex)) {
            filterWord = filterWord + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + MusicApplication.config.sex
        }
        if (!MusicApplication.config.openFilterWord) {
            filterWord = ""
        }
        // The list's order sets both the tab order and the page indexes that changeListener
        // checks.
        fragments = SearchFragmentFactory.createFragments(keyword,
            filterWord,
            musicListener,
            -1,
            -1,
            R.drawable.ic_play,
            R.drawable.icon_download)

        // Attached before the adapter exists; TabLayout follows adapter changes, so the tabs fill
        // in when the adapter is set below.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        // Setting the limit to the fragment count keeps every page created, so each fragment is
        // alive to receive the search call and keeps its results across tab switches.
        mBinding.viewPager.offscreenPageLimit = fragments!!.size
        mBinding.viewPager.addOnPageChangeListener(changeListener)
        val titles: MutableList<String> = ArrayList()
        // Each title is a fixed prefix plus a 1-based number, so three fragments get the suffixes
        // 1, 2 and 3.
        for (i in fragments!!.indices){
            titles.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (i + 1))
        }
        // With this behaviour only the visible page is resumed, and the other pages stay started.
        val sectionsPagerAdapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return fragments!![position]
            }

            override fun getCount(): Int {
                return fragments!!.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position]
            }
        }
        mBinding.viewPager.adapter = sectionsPagerAdapter
        mBinding.searchContent.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The keyboard hides on any editor action, and returning true consumes the action
                // even when the box is empty and nothing is searched.
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(mBinding.searchContent)
                if (!TextUtils.isEmpty(mBinding.searchContent.text)){
                    var searchValue = mBinding.searchContent.text.toString()
                    // Emptiness is tested before trimming, so input of only spaces reaches each
                    // fragment as "".
                    searchValue = searchValue.trim()
                    for (fg in fragments!!){
                        // Each fragment searches on its own; an exception in one is swallowed and
                        // the rest still run.
                        try {
                            fg.search(searchValue)
                        } catch (e: Exception) {}
                    }
                }
                return true
            }

        })

        mBinding.clearImage.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // Clears only the text; the fragments keep their current results.
                mBinding.searchContent.setText("")
            }

        })

        mBinding.downloadButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@SearchOnLineMusicActivity,DownloadTaskListActivity::class.java));
            }
        })
        AdManager.getInstance().showDownBanner(
            this,
            mBinding.bannerLayout
        )
        loadAd()
    }

    fun loadAd(){
        AdManager.getInstance().showRewardAd(this)
        AdManager.getInstance().loadCompletedAd(this)
    }
    /**
     * Sends an analytics event only for pages 0 and 1; selecting any other index logs nothing.
     */
    private val changeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(index: Int) {
            super.onPageSelected(index)
            if (index == 0) {
                EventLogger.logFlurryAndFirebaseParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            if (index == 1) {
                EventLogger.logFlurryAndFirebaseParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

        }
    }

    /**
     * The banner is hidden after super.onDestroy, and AdManager is then asked for its back ad.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdManager.getInstance().hideDownBanner()
        AdManager.getInstance().showDownBackAd()
    }
    /**
     * 在线音乐试听
     *
     * @param title
     * @param artist
     * @param url
     * @param image
     */
    fun playMusic(title: String, artist: String, url: String, image: String) {
        // A random album art is the fallback when the row supplied no image.
        var cover = AlbumArtHelper.nextRandomAlbumArt()
        if (!TextUtils.isEmpty(image)) {
            cover = image
        }
        val manager = PlaybackManager.getInstance()
        // Stops current playback before the new one-song list is started.
        if (manager.isPlaying()) {
            manager.stopMusic()
        }
        val info = SongInfo()
        // currentTimeMillis modulo 1000 gives 0 to 999 before the suffix is added; a time ending
        // in 4567 yields "567" followed by the suffix, so IDs repeat every 1000 ms.
        info.songId = (System.currentTimeMillis() % 1000).toString() + AppConfig.onlineSongIdSuffix
        info.songUrl = url
        info.songName = title
        info.artist = artist
        info.extras = HashMap()
        info.songCover = cover
        val songInfoList: MutableList<SongInfo> = ArrayList()
        songInfoList.add(info)
        // Plays the one-song list starting at index 0.
        MusicApplication.playSongs(songInfoList, 0)
    }

    /**
     * Handles RxBus events posted under this tag. Status 1 updates progress, status 2 marks the
     * download finished and closes the dialog, and status 3 closes it; any other status changes
     * nothing.
     */
    @com.hwangjr.rxbus.annotation.Subscribe(tags = [com.hwangjr.rxbus.annotation.Tag("RXBUS_TAG_download")])
    fun downloadMusicEvent(event: DownloadEvent?) {
        // Ignores events unless a dialog is open and a download is current.
        if (mDownloadDialog == null) return
        if (mCurrentDownloadBean == null) return
        val bean = event!!.bean
        if (bean != null && bean.downloadUrl.equals(mCurrentDownloadBean!!.downloadUrl)) {
            if (event.status == 2) {
                // The finish text is set and the dialog is dismissed at once; the dismiss listener
                // would also clear the field.
                mDownloadDialog!!.setContent(getString(R.string.download_dialog_finish))
                mDownloadDialog!!.dismiss()
                mDownloadDialog = null
            } else if (event.status == 1) {
                // Byte counts come from the event's bean, not from mCurrentDownloadBean, which
                // only supplies the URL to match.
                val showDownloaded: Int = bean.soFarBytes
                val progress: Int = event.progress
                // The fraction is progress over the dialog's maximum of 100. For example, 45 gives
                // 0.45, which times 100 formats as "45" with at most two decimals, so the label
                // reads "45%".
                val progressValue: Float = event.progress.toFloat() / mDownloadDialog!!.getMaxProgress()
                numberFormat.maximumFractionDigits = 2
                val progressPercentage = numberFormat.format(progressValue * 100)
                mProgressMinMax!!.text = "$progressPercentage%"
                val showDownloadedStrings = MediaFileUtils.formatFileSize(showDownloaded.toLong())
                val showDownloadTotalStrings = MediaFileUtils.formatFileSize(bean.totalBytes.toLong())
                val template = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val strProgressM = showDownloadedStrings + template + showDownloadTotalStrings
                val span: Spannable = SpannableString(strProgressM)
                // With "1.2MB", a separator of length t and "4.5MB", the string has 10+t
                // characters. The first span covers 0 to 5, and the second starts at 10+t−(5+t) =
                // 5, so it colours the separator and the total.
                span.setSpan(colorSpanOne, 0, showDownloadedStrings.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                span.setSpan(
                    colorSpanTwo,
                    strProgressM.length - (showDownloadTotalStrings.length + template.length),
                    span.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                mProgressLabel!!.text = span
                mDownloadDialog!!.getProgressBar().setProgress(progress)
                mDownloadDialog!!.getProgressBar().setSecondaryProgress(event.progress)
            }else if(event.status == 3){
                // Closes the dialog without setting the finish text.
                mDownloadDialog!!.dismiss()
                mDownloadDialog = null
            }
        }
    }

    /**
     * These accessors return the live fields, not copies.
     */
    fun getFragments(): List<BaseSearchMusicFragment>? {
        return fragments
    }

    fun getChangeListener(): ViewPager.SimpleOnPageChangeListener {
        return changeListener
    }

    fun getColorSpan1(): ForegroundColorSpan {
        return colorSpanOne
    }

    fun getColorSpan2(): ForegroundColorSpan {
        return colorSpanTwo
    }

    fun getNumberFormat(): NumberFormat {
        return numberFormat
    }

    /**
     * Replaces the list that the pager adapter and the search loop read through fragments!!.
     */
    fun setFragments(fragments: List<BaseSearchMusicFragment>?) {
        this.fragments = fragments
    }

    /**
     * A replaced span takes effect on the next progress event, since the spans are read on each
     * update.
     */
    fun setColorSpan1(colorSpanOne: ForegroundColorSpan) {
        this.colorSpanOne = colorSpanOne
    }

    fun setColorSpan2(colorSpanTwo: ForegroundColorSpan) {
        this.colorSpanTwo = colorSpanTwo
    }

}
