/*
 * Resolves a stream page into a list of downloadable audio options, each with a URL, quality
 * label, format name and readable size. load fetches the StreamInfo off the main thread.
 * onStreamInfo then issues one HEAD request per audio stream on an I/O thread to learn its size.
 * The collected beans, or an error, reach the current Listener on the main thread. The single
 * disposable field holds whichever of the two stages was started last, so a new load cancels it.
 */
package app.search.paging;

import androidx.annotation.NonNull;

import download.player.mp3.music.musicdownloadapi.download.bean.YTAudioBean;

import app.security.StringDecoder;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.StreamInfo;

public class AudioLoader {
    public Disposable disposable;
    public AtomicBoolean loading = new AtomicBoolean();
    public Listener listener;

    public interface Listener {
        void onSuccess(List<YTAudioBean> list);

        void onError();
    }

    /**
     * Picks the unit by powers of 1024 and passes the scaled value to a decoded format pattern.
     * For example, 1536 bytes is below 1048576, so 1536 / 1024.0 = 1.5 is formatted with the
     * second-tier pattern. Values of 1073741824 and up use the last pattern. Zero or negative
     * sizes return a fixed decoded string.
     */
    public static String formatSize(long size) {
        if (size <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (size < 1024) {
            return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{Long.valueOf(size)});
        }
        if (size < 1048576) {
            return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{Double.valueOf(((double) size) / 1024.0d)});
        }
        if (size < 1073741824) {
            return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{Double.valueOf((((double) size) / 1024.0d) / 1024.0d)});
        }
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{Double.valueOf(((((double) size) / 1024.0d) / 1024.0d) / 1024.0d)});
    }

    /**
     * Runs on the main thread after the stream fetch. The HEAD requests are moved into a second
     * Single on the I/O scheduler because each one blocks on the network, and that Single's result
     * comes back on the main thread.
     */
    private void onStreamInfo(StreamInfo info) throws Exception {
        this.loading.set(false);
        List<AudioStream> audioStreams = info.getAudioStreams();
        this.disposable = io.reactivex.Single.fromCallable(() -> {
            List<YTAudioBean> beans = new ArrayList<>();
            try {
                for (AudioStream stream : audioStreams) {
                    // One blocking HEAD request per stream. NewPipeDownloader must be initialised
                    // first, since getInstance returns null until init runs.
                    long contentLength = NewPipeDownloader.getInstance().getContentLength(stream.getUrl());
                    YTAudioBean bean = new YTAudioBean();
                    bean.url = stream.getUrl();
                    // A positive average bitrate becomes the label, with a decoded suffix appended
                    // to the number. Otherwise the container format name is used as the label.
                    bean.quality = stream.getAverageBitrate() > 0
                            ? stream.getAverageBitrate() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            : stream.getFormat().getName();
                    bean.size = formatSize(contentLength);
                    bean.format = stream.getFormat().getName();
                    beans.add(bean);
                }
            } catch (Throwable ignored) {
                // a failure stops the loop; the streams collected so far are still delivered
            }
            return beans;
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(list -> notifySuccess(list), throwable -> notifyError(throwable));
    }

    private void onStreamError(Throwable throwable) throws Exception {
        this.loading.set(false);
        notifyError(throwable);
    }

    /**
     * The listener is replaced before the pending stage is disposed. forceLoad is passed as true,
     * so the cached entry is dropped and the info is fetched from the network on every load.
     */
    public void load(int serviceId, String streamUrl, Listener listener) {
        this.listener = listener;
        if (this.disposable != null) {
            this.disposable.dispose();
        }
        this.disposable = StreamLoader.fetchStream(serviceId, streamUrl, true).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(info -> onStreamInfo(info), throwable -> onStreamError(throwable));
    }

    public final void notifySuccess(@NonNull List<YTAudioBean> streams) {
        if (this.listener != null) {
            this.listener.onSuccess(streams);
        }
    }

    /**
     * The throwable is not passed on, so listeners only learn that loading failed. Without a
     * listener the outcome is dropped.
     */
    public final void notifyError(Throwable throwable) {
        if (this.listener != null) {
            this.listener.onError();
        }
    }
}
