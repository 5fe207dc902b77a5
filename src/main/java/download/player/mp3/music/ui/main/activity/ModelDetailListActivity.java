/*
 * Shows the songs of one singer or one album, chosen by the type extra of the launching intent,
 * and lets the user play, queue, delete or inspect them, set one as ringtone, or change the header
 * art. initView builds two popups, loads the header image and observes the view model's musicList,
 * then calls loadData, which asks the view model for the singer or album list. Each list that
 * arrives is fed into the adapter one item at a time from an io thread. Tapping a row's more icon
 * records mClickMusicInfo, mPosition and itemAlbumView, and the popup click handlers read those
 * fields later, so the handlers depend on that tap having come first. RxBus events reload the list
 * or refresh one row's image.
 */
package download.player.mp3.music.ui.main.activity;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import com.blankj.utilcode.util.ScreenUtils;
import com.zyyoona7.popup.EasyPopup;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.adapter.SongListAdapter;
import download.player.mp3.music.base.BaseActivity;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.databinding.ActivityPackageDetailListBinding;
import download.player.mp3.music.databinding.PopMorePlayListLayoutBinding;
import download.player.mp3.music.databinding.PopPlayListLayoutBinding;
import download.player.mp3.music.dialog.AddToPlayListDialog;
import download.player.mp3.music.dialog.AlbumArtSelectDialog;
import download.player.mp3.music.dialog.DeleteDialog;
import download.player.mp3.music.dialog.FileInfoDialog;
import download.player.mp3.music.ioc.MultiClick;
import download.player.mp3.music.ioc.OnClick;
import download.player.mp3.music.ioc.ViewInject;
import download.player.mp3.music.player.SongInfo;
import download.player.mp3.music.referrer.BaseReferrer;
import download.player.mp3.music.ui.main.viewmodel.ModelDetailListViewModel;
import download.player.mp3.music.ui.play.activity.EqualizerActivity;
import download.player.mp3.music.ui.play.activity.MusicPlayActivity;
import download.player.mp3.music.ui.search.activity.SearchActivity;
import download.player.mp3.music.ui.song.viewmodel.SongViewModel;

import app.security.StringDecoder;
import app.analytics.AppSettings;
import app.analytics.EventLogger;
import app.config.AppConfig;
import app.music.service.PlaybackManager;
import app.media.util.DocumentFileUtils;
import app.media.util.ImageLoader;
import app.media.util.IntentLauncher;
import app.media.util.MusicInfoConverter;
import app.media.util.RingtoneSetter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

import play.music.songs.dl.R;

/**
 * Acts as the adapter's row and row-child click listener, registered in initView before the first
 * load.
 */
public class ModelDetailListActivity extends BaseActivity<ActivityPackageDetailListBinding,ModelDetailListViewModel>
        implements  BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener{

    /**
     * Request code for the system consent screen launched when a delete on Android Q or later
     * throws RecoverableSecurityException; onActivityResult matches it to finish that delete and
     * forwards every other code to the art dialog.
     */
    private int SENDER_REQUEST_CODE=0x39;

    /**
     * Intent extra keys; KEY_TYPE must carry SINGER_TYPE or ALBUM_TYPE, because loadData and the
     * art listener do nothing for any other value.
     */
    public static final String KEY_TITLE=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String KEY_TYPE=StringDecoder.decode(new byte[]{},new byte[]{});


     public static final String SINGER_TYPE = StringDecoder.decode(new byte[]{},new byte[]{});
     public static final String  ALBUM_TYPE= StringDecoder.decode(new byte[]{},new byte[]{});

     public static final String IMAGE_ART_URI= StringDecoder.decode(new byte[]{},new byte[]{});

     public static final String IMAGE_ART_ID= StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String ALBUM_ID= StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Singer or album id from the IMAGE_ART_ID extra, -1 when absent; turned into a string when
     * the header art is updated.
     */
    private int imageArtId=-1;


    /**
     * mRvPop holds the per-song actions, mMorePop the top-bar menu with the equalizer entry.
     */
    private EasyPopup mRvPop;
    private EasyPopup mMorePop;

    /**
     * Song whose more icon was tapped last; it stays set after the popup closes and is the target
     * of every per-song action.
     */
    private MusicInfo mClickMusicInfo;

    private SongListAdapter songListAdapter;

    private PopPlayListLayoutBinding popBinding;

    private PopMorePlayListLayoutBinding mMorePlayListBinding;

    private SongViewModel mSongViewModel;

    /**
     * Holds the subscription that trickles rows into the adapter; it is cleared before each new
     * list and in onDestroy so an older stream stops adding rows.
     */
    private CompositeDisposable mCompositeDisposable=new CompositeDisposable();

    /**
     * Adapter position of the last tapped more icon, -1 until then; playLayout starts playback
     * from it.
     */
    private int mPosition=-1;
    /**
     * Cover view of that row, used as the shared element for the transition to the player.
     */
    private View itemAlbumView;

    /**
     * Inflates and binds both popup layouts and passes each view with this activity to
     * ViewInject.init; the rename row is hidden in the song popup and the ringtone row in the more
     * popup, and both popups close on outside touches.
     */
    private void initPop(){

        View popView= getLayoutInflater().inflate(R.layout.pop_play_list_layout, null);
        popBinding= DataBindingUtil.bind(popView);
        popBinding.renameLayout.setVisibility(View.GONE);
        ViewInject.init(popView,this);
        mRvPop=EasyPopup.create().setContext(this)
                .setContentView(popBinding.getRoot())
                .setFocusAndOutsideEnable(true)
                .apply();

        View morePopView= getLayoutInflater().inflate(R.layout.pop_more_play_list_layout, null);
        mMorePlayListBinding= DataBindingUtil.bind(morePopView);
        ViewInject.init(morePopView,this);
        mMorePlayListBinding.ringtoneLayout.setVisibility(View.GONE);
        mMorePop=EasyPopup.create().setContext(this)
                .setContentView(mMorePlayListBinding.getRoot())
                .setFocusAndOutsideEnable(true)
                .apply();
    }


    /**
     * Re-reads the title and type from the intent on each call; the title is the singer or album
     * name the view model queries by. Results come back through the musicList observer, not as a
     * return value. Called at start, on the refresh event and after a delete.
     */
    private void loadData(){

        Intent intent=getIntent();
        String value=intent.getStringExtra(KEY_TITLE);
        //获取是专辑还是歌手
        String type=intent.getStringExtra(KEY_TYPE);
        if(type.equals(SINGER_TYPE)){
            //歌手
            mViewModel.getMusicListBySinger(value);

        }else if(type.equals(ALBUM_TYPE)){
            //专辑
            mViewModel.getMusicListByAlbum(value);
        }

    }


    /**
     * The payload is ignored; any post on this tag reloads the whole list.
     */
    @Subscribe(tags = {@Tag(value = "fresh_change_music_info")})
     public void freshChangeMusicInfoRxBus(String data){

        loadData();

    }
    /**
     * The payload is a music id and an image uri joined by the decoded separator; it must have
     * text after the separator, because split drops trailing empty parts and temp[1] would then be
     * out of range.
     */
    @Subscribe(tags = {@Tag(value = "freshMusicAlbumImage")})
    public void freshMusicImageRxBus(String data){

        String[] temp=data.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

        String musicId=temp[0];

        String imageUri=temp[1];

        songListAdapter.freshMusicImage(musicId,imageUri);

    }
    /**
     * initPop runs first so the popups exist before any row can be tapped.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        initPop();
        mSongViewModel=new SongViewModel();
        mSongViewModel.setContext(this);

        Intent intent=getIntent();
        String value=intent.getStringExtra(KEY_TITLE);
        String uri=intent.getStringExtra(IMAGE_ART_URI);

        imageArtId=intent.getIntExtra(IMAGE_ART_ID,-1);

        //然后加载图片
        if(!TextUtils.isEmpty(uri)&&uri.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            ImageLoader.loadImage(mBinding.imageArtUriView,uri);
        }else{
            String  albumID=intent.getStringExtra(ALBUM_ID);
            try {
                if(!TextUtils.isEmpty(albumID)){
                    // For example, an ALBUM_ID of "42" gives DEFAULT_URI with /42 appended. A
                    // non-numeric id throws here, the catch below only logs it, and the header
                    // stays without an image.
                    long albumIdValue = Long.parseLong(albumID);
                    Uri albumArtUri = ContentUris.withAppendedId(DocumentFileUtils.DEFAULT_URI, albumIdValue);
                    Glide
                            .with(mBinding.imageArtUriView)
                            .load(albumArtUri)
                            .into(new SimpleTarget<Drawable>() {

                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    mBinding.imageArtUriView.setImageDrawable(resource);
                                }
                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);

                                    // Glide could not load the album art, so the intent's uri is
                                    // tried instead.
                                    ImageLoader.loadImage(mBinding.imageArtUriView,uri);
                                }
                            });
                }else{
                    ImageLoader.loadImage(mBinding.imageArtUriView,uri);
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }

        // The top bar's right-add button is hidden, although a search listener is still attached
        // to it below.
        mBinding.topBar.setLayoutVisibility(View.GONE);
        mBinding.topBar.setRightAddVisibility(View.GONE);

        mBinding.topBar.setTitle(value);

        songListAdapter=new SongListAdapter();
        mBinding.list.setLayoutManager(new LinearLayoutManager(this));
        mBinding.list.setItemAnimator(new FadeInDownAnimator());
        songListAdapter.bindToRecyclerView(mBinding.list);

        //监听歌曲列表
        mViewModel.musicList.observe(this,(List<MusicInfo> list)->{

            //设置歌曲数目

            mBinding.sizeText.setText(StringDecoder.decode(new byte[]{}, new byte[]{})+list.size()+StringDecoder.decode(new byte[]{}, new byte[]{}));

            int count=list.size();

            String songS=" "+getString(R.string.song_s);
            // Zero or one song takes the singular string: 1 gives "1 song", 3 gives "3 " plus
            // song_s.
            if(count<=1){
                songS=" "+getString(R.string.song);
            }

            mBinding.numSongsText.setText(count+songS);

            // The adapter is emptied before rows are re-added so the whole list animates in again.
            songListAdapter.getData().clear();
            songListAdapter.notifyDataSetChanged();

            // The ad entry, when the song view model supplies one, is appended to the received
            // list itself, so it always ends up as the last row.
            MusicInfo adInfo=mSongViewModel.getAdMusicInfo();

            if(adInfo!=null){
                list.add(adInfo);
            }


            // 逐条延时添加，配合列表动画
            mCompositeDisposable.clear();
            // The 40 ms sleep before each item lets FadeInDownAnimator show rows one after
            // another, so 20 songs take about 800 ms. Disposal interrupts the sleep and the loop
            // returns without onComplete, and rows are added on the main thread.
            mCompositeDisposable.add(Observable.<MusicInfo>create(emitter->{

                for(MusicInfo item:list){
                    try {
                        Thread.sleep(40);
                    }catch (InterruptedException e){
                        return; // disposed: a reload or the screen's end stopped this stream
                    }
                    emitter.onNext(item);
                }

                emitter.onComplete();

            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((item)->{
                songListAdapter.addData(item);

            }));

        });

        // Listeners are set before loadData so rows are clickable as soon as they arrive.
        songListAdapter.setOnItemChildClickListener(this);
        songListAdapter.setOnItemClickListener(this);
        loadData();

        mBinding.topBar.setRightAddImageListener(v->{

            startActivity(new Intent(this, SearchActivity.class));
        });

        mBinding.topBar.setOnRightIconClickListener(v->mMorePop.showAsDropDown(v));
        mBinding.topBar.setOnLeftClickListener((v)->onBackPressed());


        // When the locale language equals the decoded code, the back icon is swapped for the
        // right-pointing arrow.
        if(TextUtils.equals(getResources().getConfiguration().locale.getLanguage(),StringDecoder.decode(new byte[]{}, new byte[]{}))){
            mBinding.topBar.getIvLeft().setImageResource(R.drawable.return_right);
        }

    }

    /**
     * Results are routed by request code: the delete-consent code finishes or cancels the pending
     * delete, and any other code, including 914 from the ringtone settings request, goes to the
     * art dialog when it is showing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode==SENDER_REQUEST_CODE){

            if (resultCode == Activity.RESULT_OK) {
                // 用户同意了删除操作
                if(mClickMusicInfo==null){
                    return;
                }
                int musicId=  mClickMusicInfo.getId();

                // Concatenating with "" turns a null field into the text "null" instead of passing
                // null on.
                String singer=mClickMusicInfo.getSinger()+"";

                String album=mClickMusicInfo.getAlbum()+"";
                String path=mClickMusicInfo.getPath()+"";
                String uri=mClickMusicInfo.getUri();
                Uri mUri = Uri.parse(uri);
                // Now that the user has granted access, the content-uri delete is retried, and
                // then the view model updates its own records.
                MusicApplication.getInstance().getContentResolver()
                        .delete(mUri, null, null);

                mSongViewModel.deleteMusicByQ(musicId,singer,album,path);

            } else {
                // 用户拒绝删除操作
                Toast.makeText(this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT)
                        .show();
            }

        }else{
            //通知相册打开结果
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(AlbumArtSelectDialog.class.getName());

            // The art dialog was shown under its class name in onClick, so it is looked up by that
            // tag and given the picker result.
            if (fragment != null) {

                fragment.onActivityResult(requestCode, resultCode, data);
            }

        }

    }



    /**
     * The branches are separate ifs, but a view has only one id, so one branch runs per click.
     */
    @MultiClick
    @OnClick({R.id.cameraImage,R.id.playLayout,R.id.deleteLayout,R.id.playAllLayout,
            R.id.addPlayListLayout,R.id.nextPlayLayout,R.id.addQueueLayout})
    public void onClick(View v){

        int id = v.getId();
        if (id == R.id.cameraImage) {
            //点击弹出对话框
            AlbumArtSelectDialog artSelectDialog = new AlbumArtSelectDialog();
            // Once art is chosen, the singer or album matching the intent type is updated by
            // imageArtId, a bus event is posted so other screens refresh, and the header reloads
            // the new art.
            artSelectDialog.setListener((artUrl)->{

                Intent intent=getIntent();

                String type=intent.getStringExtra(KEY_TYPE);

                //需要判断是那个的图片
                if(type.equals(SINGER_TYPE)){


                    mViewModel.updateSingerArtById(imageArtId+"",artUrl);
                    RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                }else if(type.equals(ALBUM_TYPE)){

                    mViewModel.updateAlbumArtById(imageArtId+"",artUrl);
                    RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                }

                //重新加载啊
                ImageLoader.loadImage(mBinding.imageArtUriView,artUrl);

                artSelectDialog.dismiss();
        });
        artSelectDialog.show(getSupportFragmentManager(), AlbumArtSelectDialog.class.getName());

    }

        //删除数据
         if(id==R.id.deleteLayout){

              // The song's fields are captured before the dialog opens, so the confirm listener
              // deletes this song even if another row is tapped in between.
              int musicId=  mClickMusicInfo.getId();
              String singer=mClickMusicInfo.getSinger();
              String album=mClickMusicInfo.getAlbum();
              String path=mClickMusicInfo.getPath();
              String name=mClickMusicInfo.getName();
              String uri=mClickMusicInfo.getUri();
              DeleteDialog deleteDialog=new DeleteDialog(name);
              deleteDialog.setListener(()->{

                  // Below Q the view model deletes and notifies. From Q on, a delete through the
                  // content resolver may throw RecoverableSecurityException; its consent intent is
                  // then launched with SENDER_REQUEST_CODE, and onActivityResult finishes the
                  // delete.
                  if(Build.VERSION.SDK_INT<Build.VERSION_CODES.Q){

                      mSongViewModel.deleteMusicAndNotice(musicId,singer,album,path,uri);
                  }else{

                      try {

                          File file=new File(path);
                          MusicApplication.getInstance().getContentResolver().delete(Uri.parse(uri),null,null);

                          mSongViewModel.deleteMusicByQ(musicId,singer,album,path);

                      }catch (RecoverableSecurityException e){

                          e.printStackTrace();

                          try {
                              if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){

                                  startIntentSenderForResult(e.getUserAction().getActionIntent().getIntentSender(), SENDER_REQUEST_CODE, null, 0, 0, 0, null);

                              }

                          } catch (IntentSender.SendIntentException ex) {
                              ex.printStackTrace();
                          }
                      }
                  }
                  //删除后刷新列表
                  loadData();
                 deleteDialog.dismiss();

              });
              deleteDialog.show(getSupportFragmentManager(),DeleteDialog.class.getName());
              mRvPop.dismiss();
          }
          if(id==R.id.playAllLayout){

              Intent intent = new Intent(this, MusicPlayActivity.class);
              List<MusicInfo> list=  songListAdapter.getData();
              // An empty list returns before anything plays or opens; otherwise the whole list
              // plays from index 0.
              if(list.isEmpty()){
                  return;
              }
              MusicApplication.playSongs(MusicInfoConverter.toSongInfoList(list), 0);
              startActivity(intent);
          }
         //添加到播放列表
         if(id==R.id.addPlayListLayout){
             // Unlike the other per-song actions, this one checks for a tapped song and shows
             // data_error when there is none.
             if(mClickMusicInfo!=null){
                 int musicId=mClickMusicInfo.getId();
                 AddToPlayListDialog playListDialog=new AddToPlayListDialog(musicId);
                 playListDialog.show(getSupportFragmentManager(),AddToPlayListDialog.class.getName());
                 mRvPop.dismiss();

             }else{
                 toast(getString(R.string.data_error));
             }

         }



        //播放歌单
        if (id == R.id.playLayout) {
            //只需要发送当前列表
            Intent intent = new Intent(this, MusicPlayActivity.class);
           //传过去
            List<MusicInfo> list=songListAdapter.getData();

            // Plays the whole adapter list, ad row included, starting at the tapped row; the
            // player opens with a shared-element transition on the row cover from M on, and launch
            // failures are only logged.
            MusicApplication.playSongs(MusicInfoConverter.toSongInfoList(list), mPosition);

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(this, itemAlbumView, getString(R.string.transition_animation_image));
                    startActivity(intent, options.toBundle());
                }else{
                    startActivity(intent);
                }

            }catch (Exception e){
                e.printStackTrace();
            }

            mRvPop.dismiss();

        }

        //下一首播放
        if(id==R.id.nextPlayLayout){

            SongInfo nowSongInfo=new SongInfo();

            // The queue id is the music id plus AppConfig's queue suffix; the url prefers the
            // content uri and falls back to the file path; the extras carry the love flag as text.
            nowSongInfo.setSongId(mClickMusicInfo.getId()+ AppConfig.queueIdSuffix());
            String path=mClickMusicInfo.getUri();
            if(TextUtils.isEmpty(path)){
                path=mClickMusicInfo.getPath();
            }
            nowSongInfo.setSongUrl(path);
            nowSongInfo.setSongName(mClickMusicInfo.getName());
            nowSongInfo.setArtist(mClickMusicInfo.getSinger());
            nowSongInfo.setSongCover(mClickMusicInfo.getImageArtUri());
            nowSongInfo.setDuration(mClickMusicInfo.getDuration());
            Map<String,String> map=new HashMap<>();
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),mClickMusicInfo.getLove()+"");
            nowSongInfo.setExtras(map);

            PlaybackManager.ensureInitialized();
            // Target slot right after the current song. With 5 queued songs and index 4 playing, 5
            // equals the size, so the song is appended; with index 1 playing, it is inserted at 2.
            int currentIndex= PlaybackManager.getInstance().getCurrentIndex()+1;

            PlaybackManager.ensureInitialized();
            if(currentIndex==PlaybackManager.getInstance().getPlayList().size()){
                //等于队列长度
                PlaybackManager.ensureInitialized();
                PlaybackManager.getInstance().addSong(nowSongInfo);

            }else{
                PlaybackManager.ensureInitialized();
                PlaybackManager.getInstance().insertSong(currentIndex,nowSongInfo);
            }
            toast(getResources().getString(R.string.success));

            mRvPop.dismiss();

        }


        //添加到播放队列
        if(id==R.id.addQueueLayout){

            // Builds the same SongInfo as nextPlayLayout but always appends it to the end of the
            // queue.
            SongInfo nowSongInfo=new SongInfo();

            nowSongInfo.setSongId(mClickMusicInfo.getId()+AppConfig.queueIdSuffix());
            String path=mClickMusicInfo.getUri();
            if(TextUtils.isEmpty(path)){
                path=mClickMusicInfo.getPath();
            }
            nowSongInfo.setSongUrl(path);
            nowSongInfo.setSongName(mClickMusicInfo.getName());
            nowSongInfo.setArtist(mClickMusicInfo.getSinger());
            nowSongInfo.setSongCover(mClickMusicInfo.getImageArtUri());
            nowSongInfo.setDuration(mClickMusicInfo.getDuration());
            Map<String,String> map=new HashMap<>();
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),mClickMusicInfo.getLove()+"");
            nowSongInfo.setExtras(map);

            PlaybackManager.ensureInitialized();

            PlaybackManager.getInstance().addSong(nowSongInfo);
            toast(getString(R.string.success));

            mRvPop.dismiss();

        }
    }



    @Override
    public int getLayoutRes() {
        return R.layout.activity_package_detail_list;
    }

    /**
     * Clearing the disposable stops a delayed stream that is still running, so no row is added
     * after the screen ends; the play view is released as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        mBinding.musicPlayView.release();

        mCompositeDisposable.clear();

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
         // Only the more icon reacts; the popup opens above the row in the lower half of the
         // screen and below it in the upper half.
         if(view.getId()==R.id.moreImage){
             //弹出更多操作界面
             int location[]=new int[2];

              view.getLocationOnScreen(location);
             // Example: on a 2000 px screen the half is 1000, so a row at y 1300 gets mode 1 with
             // a -20 offset, and a row at y 400 gets mode 2 with +20.
             float half=ScreenUtils.getScreenHeight()/2;
             //向上显示
             if(location[1]>half){
                 //在下方，向上显示
                 mRvPop.showAtAnchorView(view,1,0,0,-20);
             }else{
                 //在上方，向下显示
                 mRvPop.showAtAnchorView(view,2,0,0,20);
             }
             // Recorded after the popup is shown, which is early enough because the popup handlers
             // only read these fields on a later click.
             mClickMusicInfo= (MusicInfo) adapter.getItem(position);

             mPosition=position;

             itemAlbumView=adapter.getViewByPosition(mPosition, R.id.image);

         }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        MusicInfo temp= (MusicInfo) adapter.getItem(position);

        // A normal row plays the whole adapter list from the tapped position and opens the player
        // with the row cover as the shared element. An ad row instead opens its referrer's web app
        // url, or the address from getPkg(true) when that url is empty.
        if(!temp.isADInfo()){
            Intent intent = new Intent(this, MusicPlayActivity.class);
            MusicApplication.playSongs(MusicInfoConverter.toSongInfoList(adapter.getData()), position);
            ImageView  img = view.findViewById(R.id.image);

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(this, img, getString(R.string.transition_animation_image));
                    startActivity(intent, options.toBundle());
                }else{
                    startActivity(intent);
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }else{

            BaseReferrer item=temp.referrerItem;
            if(item!=null){
                String url=item.webappurl;
                if(TextUtils.isEmpty(url)){
                    IntentLauncher.openUrl(this,item.getPkg(true));
                }else{
                    IntentLauncher.openUri(this,url);
                }
            }

        }

    }



    /**
     * Equalizer entry of the top-bar popup: logs an event, opens EqualizerActivity and closes the
     * popup.
     */
    @OnClick({R.id.equalizerText})
    public void onMoreClick(View view){

        int id=view.getId();

        if(id==R.id.equalizerText){
            EventLogger.logFlurryValueEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            startActivity(new Intent(this,EqualizerActivity.class));
            mMorePop.dismiss();
        }
    }
    //点击歌曲信息
    @OnClick({R.id.musicInfoLayout})
    public void onMusicInfoClick(View view){

        // Opening song info clears the red-point flag in AppSettings and hides the dot, then shows
        // the tapped song in FileInfoDialog.
        if(view.getId()==R.id.musicInfoLayout){
            AppSettings.setMusicInfoRedPoint(false);
            popBinding.redPointView.setVisibility(View.GONE);
            //需要点击出现对话框
            MusicInfo info=mClickMusicInfo;
            FileInfoDialog dialog=new FileInfoDialog(info);
            dialog.show(getSupportFragmentManager(),FileInfoDialog.class.getName());
            mRvPop.dismiss();
        }
    }

    @OnClick({R.id.setToRingtoneLayout})
    public void onRingtoneClick(View view){
         //设置为铃声
        if(view.getId()==R.id.setToRingtoneLayout){

             // From M on, without write-settings permission the settings request is launched with
             // code 914 and nothing is set, so the user has to tap again after granting. Below M
             // nothing is set, but the popup still closes.
             if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.M) {
                 boolean mIsRequestSystemSettingsPermissionSuccess = false;
                 if (!Settings.System.canWrite(this)) {
                     Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPackageName()));
                         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                         startActivityForResult(intent, 914);

                     } else {
                         mIsRequestSystemSettingsPermissionSuccess = true;
                     }

                 if (mIsRequestSystemSettingsPermissionSuccess) {
                      MusicInfo musicInfo=mClickMusicInfo;

                     // The ringtone is set from the file path, not the content uri; the logged
                     // event name then depends on whether the current song id contains this song's
                     // id.
                     RingtoneSetter.setAsDefaultRingtone(this,RingtoneManager.TYPE_RINGTONE,musicInfo.getPath(),musicInfo.getName());

                     PlaybackManager.ensureInitialized();

                     String playingIds= PlaybackManager.getInstance().getCurrentSongId();
                     String tips= StringDecoder.decode(new byte[]{}, new byte[]{});
                     if(!TextUtils.isEmpty(playingIds)&&playingIds.contains(musicInfo.getId()+"")){
                         tips=StringDecoder.decode(new byte[]{}, new byte[]{});
                     }
                     EventLogger.logFlurryParamEvent(tips);
                 }

             }

            mRvPop.dismiss();

        }



    }




}
