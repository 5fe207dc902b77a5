/*
 * Queries a remote service by form POST for song lists and stream links, and turns the JSON
 * replies into beans with Gson. Each call builds a parameter map and posts it through
 * HttpClientHelper. The reply is then checked for a decoded marker string and parsed. The result,
 * or an error, is posted to the main thread through the shared Handler, so callers can update
 * views directly.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;

import download.player.mp3.music.musicdownloadapi.download.bean.NhacMusicInfoBean;
import download.player.mp3.music.musicdownloadapi.download.bean.NhacMusicListBean;

import app.security.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SongApi {

    /**
     * Endpoint addresses are decoded once, when the class loads. fetchSongList posts to listUrl
     * and getStreamUrl posts to streamUrl.
     */
    public static String listUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String streamUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static Gson gson = new Gson();
    /**
     * Bound to the main looper, so every callback posted through it runs on the UI thread,
     * whichever OkHttp thread received the reply.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getHandler(){
        return mainHandler;
    }

    public static Gson getGson(){
        return gson;
    }

    public static void getStreamUrl(String id, ResultCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        // One fixed decoded key and value, plus the song id under another decoded key, form the
        // request body.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        HttpClientHelper.postForm(streamUrl, params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A reply that is empty or lacks the decoded marker is treated as an error before
                // any parsing is tried.
                if (!TextUtils.isEmpty(result) && result.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    try {
                        // Any parsing failure lands in the catch and becomes onError. This
                        // includes getData() returning null, which makes the chained getter call
                        // throw.
                        NhacMusicInfoBean nhacMusicBean = getGson().fromJson(result, NhacMusicInfoBean.class);
                        // This local shadows the static streamUrl field; only the parsed link is
                        // passed to the caller.
                        String streamUrl = nhacMusicBean.getData().getStreaming_url();
                        getHandler().post(() -> callback.onSuccess(streamUrl));
                    } catch (Exception e) {
                        getHandler().post(() -> callback.onError());
                    }
                } else {
                    getHandler().post(() -> callback.onError());
                }
            }

            @Override
            public void onError() {
                // Network failures and non-200 replies reported by HttpClientHelper arrive here
                // and are also moved to the main thread.
                getHandler().post(() -> callback.onError());
            }
        });
    }

    public static void fetchSongList(String keyword, int page, ResultCallback<List<NhacMusicListBean.DataBean>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keyword);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The page number is sent as its decimal text, so page 2 becomes "2".
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), page + "");
        HttpClientHelper.postForm(listUrl, params, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result) && result.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    try {
                        NhacMusicListBean bean = getGson().fromJson(result, NhacMusicListBean.class);
                        List<NhacMusicListBean.DataBean> songList = bean.getData();
                        getHandler().post(() -> {
                            // A reply whose data list is null is reported as an error, while an
                            // empty list still reaches onSuccess.
                            if (songList == null) {
                                callback.onError();
                            } else {
                                callback.onSuccess(songList);
                            }
                        });
                    } catch (Exception e) {
                        getHandler().post(() -> {
                            callback.onError();
                        });
                    }
                } else {
                    getHandler().post(() -> callback.onError());
                }
            }

            @Override
            public void onError() {
                getHandler().post(() -> {
                    callback.onError();
                });
            }
        });
    }
}
