/*
 * Builds the app's OkHttp client from the inherited httpClient, adding two interceptors, 15-second
 * timeouts and a cookie jar backed by PersistentCookieStore. Each request first meets
 * blockingInterceptor, which answers with a locally built 400 response, and never touches the
 * network, when hasConfiguredProperties reports certain system properties as set. Otherwise
 * signingInterceptor adds headers, among them a user agent from getUserAgent and a signature from
 * buildSignature and digestHex, to requests whose host occurs in hostFilter. Cookies from each
 * response are stored per URL and loaded again for later requests.
 */
package app.network.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import app.security.StringDecoder;
import app.http.HttpRequestClient;
import app.cookie.PersistentCookieStore;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * okhttp 客户端
 * 接口数据获取
 */

public class ApiClient extends HttpRequestClient {

    //域名过滤
    public static String hostFilter = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Added first in the constructor, so it runs before signingInterceptor; when it returns its
     * own response, the signing step is skipped entirely.
     */
    public final Interceptor blockingInterceptor = chain -> rejectIfPropertiesConfigured(chain);

    public Interceptor signingInterceptor = chain -> addSignedHeaders(chain);

    public Context context;

    /**
     * newBuilder copies the inherited client's settings, so existing interceptors stay and these
     * two are appended after them; httpClient must already be non-null from the superclass, or
     * newBuilder throws.
     */
    public ApiClient(Context context) {
        this.context = context;
        // 创建新的okhttpclient
        httpClient = httpClient.newBuilder()
                //添加拦截器
                .addInterceptor(blockingInterceptor)
                .addInterceptor(signingInterceptor)
                //设置链接、读取、写入超时时间为15秒
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                //设置cookie管理器
                .cookieJar(new CookieJarImpl(context))
                //建立具体实现类
                .build();
    }

    /**
     * 设置cookie管理器
     * 对cookie的保存和request拦截
     */
    public class CookieJarImpl implements CookieJar {
        /**
         * Both loadForRequest and saveFromResponse go through this one store, keyed by the request
         * URL.
         */
        public final PersistentCookieStore cookieStore;

        public CookieJarImpl(Context context) {
            // 注入cookie管理器
            cookieStore = new PersistentCookieStore(context);
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            //读取该url对应的cookie
            return cookieStore.getCookies(url);
        }

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            //将response内所有cookie缓存
            if (cookies != null && cookies.size() > 0) {
                // Null or empty cookie lists are skipped; otherwise every cookie is saved on its
                // own.
                for (Cookie item : cookies) {
                    cookieStore.saveCookie(url, item);
                }
            }
        }
    }

    /**
     * 配置了相关系统属性时直接返回400响应，否则继续请求
     *
     * @param chain interceptor
     * @return response
     * @throws IOException
     */
    private Response rejectIfPropertiesConfigured(Interceptor.Chain chain) throws IOException {
        final Request request = chain.request();

        // When this is true, chain.proceed is never called, so the caller gets a 400 with an empty
        // message and a decoded body instead of a server reply.
        if (hasConfiguredProperties()) {
            String mediaType = StringDecoder.decode(new byte[]{}, new byte[]{});

            String bodyContent = StringDecoder.decode(new byte[]{}, new byte[]{});

            return new Response.Builder()
                    .protocol(Protocol.HTTP_1_1)
                    .code(400)
                    .request(request)
                    .message("")
                    .body(ResponseBody.create(MediaType.parse(mediaType), bodyContent))
                    .build();
        }

        return chain.proceed(request);

    }

    /**
     * 通过URL地址签名请求
     *
     * @param chain 拦截器
     * @return response
     * @throws IOException
     */
    private Response addSignedHeaders(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        // contains is a substring test on the hostFilter text, so any host whose name appears
        // inside it matches; with hostFilter "a.b.c", both "a.b.c" and "b.c" would be signed.
        if (hostFilter.contains(url.host())) {
            // Only the encoded path, without query string, feeds the signature.
            String path = url.encodedPath();
            // 添加头部
            request = request.newBuilder()
                    .header(StringDecoder.decode(new byte[]{}, new byte[]{}), getUserAgent())
                    .header(StringDecoder.decode(new byte[]{}, new byte[]{}), buildSignature(path))//添加签名
                    .header(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .header(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.toString(79005380, 36))
                    .header(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .header(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .build();

            return chain.proceed(request);
        } else {
            return chain.proceed(request);
        }
    }


    /**
     * Hashes the path joined with a fresh random nonce, then wraps the hash and the same nonce
     * text between decoded fixed pieces, so every call, even for one path, gives a different
     * result.
     */
    public final String buildSignature(String path) {
        // Lies in [0, 1); string concatenation uses its Double.toString form, e.g. "0.7342..." for
        // both the hashed input and the output.
        double nonce = Math.random();
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String hash = digestHex(path + nonce);
        String middle = StringDecoder.decode(new byte[]{}, new byte[]{});
        // If digestHex returned null, concatenation inserts the text "null" in place of the hash.
        String string = prefix + hash + middle + nonce + StringDecoder.decode(new byte[]{}, new byte[]{});
        return string;
    }

    public final String digestHex(String value) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            // Any failure here, such as an unknown algorithm or charset, is caught below and gives
            // null.
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{-119, -69, -101, -62}, new byte[]{}));
            String charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});
            messageDigest.update(value.getBytes(Charset.forName(charsetName)));
            byte[] encrypt = messageDigest.digest();
            char[] str = new char[encrypt.length * 2];
            int i = 0;
            // Each byte becomes two lowercase hex chars, high nibble first; for byte -1 (0xFF),
            // sign extension then >>> 4 and & 0xf give 15, so "ff"; for 0x1A it gives "1a".
            for (byte byte0 : encrypt) {
                str[i++] = hexDigits[byte0 >>> 4 & 0xf];
                str[i++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

    public String getUserAgent() {
        String userAgent;
        // WebSettings.getDefaultUserAgent exists only from API 17 on, so older devices and any
        // failure fall back to a system property.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                userAgent = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            userAgent = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null userAgent makes length() throw; the catch then returns a decoded fixed string.
        try {
            StringBuffer buffer = new StringBuffer();
            int length = userAgent.length();
            for (int i = 0; i < length; i++) {
                char c = userAgent.charAt(i);
                // Keeps only printable ASCII 0x20 to 0x7E and formats every other char from its
                // code, because OkHttp refuses header values holding other characters.
                if (c > 0x1f && c < 0x7f) {
                    buffer.append(c);
                } else {
                    buffer.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) c));
                }
            }
            return buffer.toString();
        } catch (Exception e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});

        }
    }

    /**
     * True when either property pair has a non-empty text value and a positive number; a
     * non-numeric number property makes parseInt throw NumberFormatException, which is not caught
     * here.
     */
    public boolean hasConfiguredProperties() {
        String firstValue = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int firstNumber = Integer.parseInt(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        String secondValue = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int secondNumber = Integer.parseInt(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        return ((!TextUtils.isEmpty(firstValue)) && firstNumber > 0) || (!TextUtils.isEmpty(secondValue) && secondNumber > 0);

    }

}
