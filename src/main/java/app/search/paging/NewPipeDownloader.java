/*
 * Performs the HTTP work that the NewPipe extractor asks for, mapping its Request onto an OkHttp
 * call and the OkHttp reply back into its Response. init creates one process-wide instance, which
 * is read through getInstance. init must run before anything calls getInstance, which returns null
 * until then. On API 19 the client gets a custom socket factory, trust manager and cipher list
 * before it is built. getContentLength adds a HEAD-based size lookup, which AudioLoader uses.
 */
package app.search.paging;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.security.StringDecoder;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.downloader.Request;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.exceptions.ReCaptchaException;

public class NewPipeDownloader extends Downloader {
    public static NewPipeDownloader instance;
    public OkHttpClient client;
    public String userAgent;

    public NewPipeDownloader(OkHttpClient.Builder builder) {
        // API 19 gets its TLS setup done by hand
        if (Build.VERSION.SDK_INT == 19) {
            configureTls(builder);
        }
        // Every client gets a 30 s read timeout on top of whatever the passed builder already
        // holds.
        this.client = builder.readTimeout(30, TimeUnit.SECONDS).build();
    }

    /**
     * Uses the platform's default trust store, through a null KeyStore, and requires exactly one
     * X509TrustManager, which OkHttp needs together with the socket factory. The cipher list is
     * MODERN_TLS plus two ECDSA CBC suites. CLEARTEXT stays allowed so plain http URLs still work.
     * The IllegalStateException is unchecked and escapes to the caller. The three checked
     * exceptions are only printed, which leaves in place whatever steps ran before the failure.
     */
    public static void configureTls(OkHttpClient.Builder builder) {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            TrustManager[] trustManagers = tmf.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.toString(trustManagers));
            }
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
            builder.sslSocketFactory(TlsSocketFactory.getInstance(), trustManager);
            List<CipherSuite> cipherSuites = new ArrayList();
            cipherSuites.addAll(ConnectionSpec.MODERN_TLS.cipherSuites());
            cipherSuites.add(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA);
            cipherSuites.add(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA);
            ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).cipherSuites(cipherSuites.toArray(new CipherSuite[0])).build();
            builder.connectionSpecs(Arrays.asList(new ConnectionSpec[]{cs, ConnectionSpec.CLEARTEXT}));
        } catch (KeyManagementException | NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
        }
    }

    public static NewPipeDownloader getInstance() {
        return instance;
    }

    /**
     * A null builder is replaced by a default one. Each call replaces the shared instance, so
     * earlier references keep their old client.
     */
    public static NewPipeDownloader init(@Nullable OkHttpClient.Builder builder) {
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }
        instance = new NewPipeDownloader(builder);
        return instance;
    }

    public long getContentLength(String url) throws IOException {
        try {
            // A missing header makes parseLong receive null, which throws NumberFormatException.
            // So an absent length and a malformed one both become IOException, as does a
            // ReCaptchaException from head().
            return Long.parseLong(head(url).getHeader(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (NumberFormatException e) {
            throw new IOException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        } catch (ReCaptchaException e) {
            throw new IOException(e);
        }
    }

    @Override
    public Response execute(@NonNull Request request) throws IOException, ReCaptchaException {
        String httpMethod = request.httpMethod();
        String url = request.url();
        Map<String, List<String>> headers = request.headers();
        RequestBody requestBody = null;
        byte[] dataToSend = request.dataToSend();
        if (dataToSend != null) {
            // A null media type means no Content-Type is derived from the body. Requests without
            // data, such as GET, send no body.
            requestBody = RequestBody.create(null, dataToSend);
        }
        // Every request starts with one fixed decoded header, then the user agent when one is set.
        // The extractor's own headers are applied last, so they can override both.
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder().method(httpMethod, requestBody).url(url).addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(this.userAgent)) {
            requestBuilder.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), this.userAgent);
        }
        for (Map.Entry<String, List<String>> pair : headers.entrySet()) {
            String headerName = pair.getKey();
            List<String> headerValueList = pair.getValue();
            // With several values, the existing values under that name are removed and each new
            // value is added, so the header repeats. A single value replaces any existing one, and
            // an empty list is skipped.
            if (headerValueList.size() > 1) {
                requestBuilder.removeHeader(headerName);
                for (String headerValue : headerValueList) {
                    requestBuilder.addHeader(headerName, headerValue);
                }
            } else if (headerValueList.size() == 1) {
                requestBuilder.header(headerName, headerValueList.get(0));
            }
        }
        okhttp3.Response response = this.client.newCall(requestBuilder.build()).execute();
        // Status 429 closes the reply and is raised as ReCaptchaException instead of being
        // returned as a normal response.
        if (response.code() == 429) {
            response.close();
            throw new ReCaptchaException(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        }
        String responseBodyToReturn = null;
        ResponseBody body = response.body();
        if (body != null) {
            // string() reads the whole body into memory and closes it, so the Response carries the
            // text and nothing stays open.
            responseBodyToReturn = body.string();
        }
        // The URL comes from response.request(). After redirects, that is the last URL OkHttp
        // followed, which may differ from the one requested.
        return new Response(response.code(), response.message(), response.headers().toMultimap(), responseBodyToReturn, response.request().url().toString());
    }
}
