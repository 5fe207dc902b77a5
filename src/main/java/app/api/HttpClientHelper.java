/*
 * Sends HTTP requests asynchronously through one shared OkHttp client and reduces each outcome to
 * either a success carrying the body text or a bare error on the given ResultCallback. postForm
 * encodes a map as a form POST and hands it to enqueue. OkHttp runs the callbacks on its own
 * background threads, not on the caller's thread.
 */
package app.api;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClientHelper {

    /**
     * Built once in the static block below with a 10 s connect timeout and 20 s read and write
     * timeouts, then reused by every request so that connections are pooled.
     */
    public static OkHttpClient httpClient;

    static {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    public static void enqueue(Request request, ResultCallback callback) {
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only status 200 counts as success. Any other code, including other 2xx codes, is
                // closed and reported as an error without its body. string() reads the whole body
                // and closes it.
                if (response.code() == 200) {
                    String result = response.body().string();
                    callback.onSuccess(result);
                } else {
                    response.close();
                    callback.onError();
                }
            }
        });
    }

    public static <T> void postForm(String url, Map<String, String> params, final ResultCallback callback) {
        final Set<String> keySet = params.keySet();
        FormBody.Builder builder = new FormBody.Builder();
        // Each map entry becomes one form field, in the map's iteration order. A HashMap gives no
        // fixed order.
        for (String key : keySet) {
            builder.add(key, params.get(key));
        }
        FormBody req_body = builder.build();
        Request request = new Request.Builder().post(req_body).url(url).build();
        enqueue(request, callback);
    }
}
