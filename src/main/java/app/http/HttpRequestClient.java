/*
 * Performs GET requests with OkHttp and parses JSON bodies with Gson into the type taken from the
 * callback's generic interface. When caching is on, fetch may first deliver a cached body from
 * PrefsCache. It then always sends the request and caches any changed body. All results and errors
 * reach the caller through ResultCallback.
 */
package app.http;

import android.content.Context;
import android.text.TextUtils;

import app.security.StringDecoder;
import app.context.util.UrlUtils;
import app.prefs.PrefsCache;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求处理
 */
public class HttpRequestClient implements RequestMarker {

  public OkHttpClient httpClient;

  public Gson jsonParser = new Gson();

  public HttpRequestClient() {
    httpClient = new OkHttpClient.Builder()
            .connectTimeout(100, TimeUnit.SECONDS)
            .readTimeout(200, TimeUnit.SECONDS)
            .writeTimeout(200, TimeUnit.SECONDS)
            .build();
  }

  public <T> void fetch(final Context cxt, final String url, final Map<String, String> headerMap,
                        Map<String, String> paramMap, final ResultCallback<T> callback, final boolean cacheFlag) {
    String urlStr = UrlUtils.appendParams(url, paramMap);

    // The cache is keyed by the url before parameters are appended, so requests that differ only
    // in parameters share one entry.
    final String cached = PrefsCache.getInstance().get(url);
    if (cacheFlag && !TextUtils.isEmpty(cached)) {
      Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (pattern.matcher(cached).find()) {
        // A cached body that passes the pattern is delivered on the calling thread before the
        // network call starts.
        callback.onSuccess(jsonParser.fromJson(cached, UrlUtils.resolveTypeArgument(callback)));
      }
    }

    Request.Builder builder = new Request.Builder()
            .get()
            .url(urlStr)
            .tag(cxt);
    addHeaders(builder, headerMap);
    Request request = builder.build();

    Call call = httpClient.newCall(request);
    // OkHttp runs these callbacks on its own background thread, not the caller's.
    call.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        callback.onFailure(e);
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
          String content = response.body().string();
          if (!TextUtils.isEmpty(content)) {
            Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (pattern.matcher(content).find()) {
              if (cacheFlag) {
                // An unchanged body skips the callback: it equals the cached body, which already
                // passed the same checks and was delivered above.
                if (content.equals(cached)) {
                  return;
                } else {
                  PrefsCache.getInstance().put(url, content);
                }
              }
              T result = jsonParser.fromJson(content, UrlUtils.resolveTypeArgument(callback));
              callback.onSuccess(result);
            } else {
              callback.onFailure(new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
          } else {
            callback.onFailure(new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{})));
          }
        } else {
          // The body is closed here because this branch never reads it; the error message joins
          // the status code and reason.
          response.close();
          callback.onFailure(new RuntimeException(response.code() + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.message()));
        }
      }
    });
  }

  public void addHeaders(Request.Builder builder, Map<String, String> headers) {

    if (null == headers || headers.isEmpty()) {
      return;
    }

    for (String key : headers.keySet()) {
      // addHeader keeps any value already set on the builder for that name instead of replacing
      // it.
      builder.addHeader(key, headers.get(key));
    }
  }
}
