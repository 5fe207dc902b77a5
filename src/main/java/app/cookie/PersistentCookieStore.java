/*
 * Keeps OkHttp cookies per host in memory and mirrors them into SharedPreferences so they survive
 * restarts. The constructor rebuilds the in-memory map from stored entries. saveCookie updates
 * both layers at once, and getCookies reads only from memory while pruning expired cookies through
 * saveCookie. Storage holds two kinds of entries: for each host, a joined list of keys built by
 * buildCookieKey, and for each key, the cookie serialized through SerializableCookie and
 * hex-encoded. Writes and reads must build keys the same way, or stored cookies cannot be found.
 */
package app.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.security.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 持久化 Cookies
 */

public class PersistentCookieStore  {

  public final SharedPreferences prefs;

  /**
   * Maps host to a map of cookie key to cookie; the outer map is a plain HashMap and the inner
   * maps are concurrent.
   */
  public final Map<String, ConcurrentMap<String, Cookie>> cookieMap;

  public static final String COOKIE_SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});

  public static final String PREFS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});


  public PersistentCookieStore(Context context) {
    prefs = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    cookieMap = new HashMap<>();
    // 初始化数据
    Map<String, ?> prefsMap = prefs.getAll();
    // Each stored value is split as a key list. Only keys that resolve to a decodable cookie are
    // loaded under that entry's key, so a host bucket is created only when it has at least one
    // cookie.
    for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
      String[] cookieNames = TextUtils.split((String) entry.getValue(), StringDecoder.decode(new byte[]{}, new byte[]{}));
      for (String name : cookieNames) {
        String encodedCookie = prefs.getString(name, null);
        if (encodedCookie != null) {
          Cookie decodedCookie = deserializeCookie(encodedCookie);
          if (decodedCookie != null) {
            if (!cookieMap.containsKey(entry.getKey())) {
              cookieMap.put(entry.getKey(), new ConcurrentHashMap<String, Cookie>());
            }
            cookieMap.get(entry.getKey()).put(name, decodedCookie);
          }
        }
      }
    }
  }

  /**
   * 保存 Cookies
   *
   * @param uri url
   * @param cookie cookie
   */
  public void saveCookie(HttpUrl uri, Cookie cookie) {

    String name = buildCookieKey(cookie);

    // Creates the host bucket on first use so the get calls below never return null.
    if (!cookieMap.containsKey(uri.host())) {
      cookieMap.put(uri.host(), new ConcurrentHashMap<String, Cookie>());
    }
    // 已过期的 Cookie（服务器以过期删除）不再保存
    boolean expired = cookie.expiresAt() < System.currentTimeMillis();
    if (expired) {
      cookieMap.get(uri.host()).remove(name);
    } else {
      cookieMap.get(uri.host()).put(name, cookie);
    }

    SharedPreferences.Editor prefsWriter = prefs.edit();
    // The key list is rewritten from the in-memory set after the change, so storage stays in step
    // with the host bucket; both writes go through one editor.
    Set<String> cookieNames = cookieMap.get(uri.host()).keySet();
    prefsWriter.putString(uri.host(), TextUtils.join(StringDecoder.decode(new byte[]{}, new byte[]{}), cookieNames));
    if (expired) {
      prefsWriter.remove(name);
    } else {
      prefsWriter.putString(name, serializeCookie(new SerializableCookie(cookie)));
    }

    // apply writes asynchronously, but the in-memory map is already updated, so reads in this
    // process see the change at once.
    prefsWriter.apply();
  }

  public String toHexString(byte[] bytes) {
    StringBuilder sb = new StringBuilder(bytes.length * 2);

    for (byte element : bytes) {
      // Masking gives 0 to 255 so negative bytes do not sign-extend. Values under 16 get a leading
      // zero, so 0x0A becomes "0A" and every byte takes exactly two digits, as hexToBytes expects.
      int v = element & 0xff;
      if (v < 16) {
        sb.append('0');
      }
      sb.append(Integer.toHexString(v));
    }
    return sb.toString().toUpperCase(Locale.US);
  }

  /**
   * 将序列化 Cookie 转换为对象
   *
   * @param cookieString 序列化 Cookie
   * @return cookie
   */
  public Cookie deserializeCookie(String cookieString) {
    // Returns null when the stream cannot be read or the class is missing; the constructor skips
    // such entries.
    byte[] bytes = hexToBytes(cookieString);
    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
    Cookie cookie = null;
    try {
      ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
      cookie = ((SerializableCookie) objectInputStream.readObject()).getCookie();
    } catch (IOException e) {
      StringDecoder.decode(new byte[]{}, new byte[]{});
    } catch (ClassNotFoundException e) {
      StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    return cookie;
  }

  /**
   * 将 Cookie 序列化成 String
   *
   * @param cookie cookie
   * @return 序列化 Cookie
   */
  public String serializeCookie(SerializableCookie cookie) {
    if (cookie == null) {
      return null;
    }
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    try {
      ObjectOutputStream outputStream = new ObjectOutputStream(byteArrayOutputStream);
      outputStream.writeObject(cookie);
    } catch (IOException e) {
      StringDecoder.decode(new byte[]{}, new byte[]{});
      return null;
    }
    // Returns null if writing fails.
    return toHexString(byteArrayOutputStream.toByteArray());
  }

  /**
   * Returns a new list, empty when the host has no bucket; matching uses the exact host only, with
   * no domain or path checks.
   */
  public List<Cookie> getCookies(HttpUrl url) {
    ArrayList<Cookie> cookies = new ArrayList<Cookie>();

    if (cookieMap.containsKey(url.host())) {
      for (Cookie cookie : cookieMap.get(url.host()).values()) {
        if (cookie.expiresAt() < System.currentTimeMillis()) {
          // saveCookie removes the expired cookie from memory and storage; the concurrent inner
          // map allows this removal while its values are being iterated.
          saveCookie(url, cookie);  // 过期的 Cookie 被删除
        } else {
          cookies.add(cookie);
        }
      }
    }

    return cookies;
  }

  /**
   * The key joins name and domain, so same-named cookies for different domains stay separate
   * within a host; the path is not part of it.
   */
  public String buildCookieKey(Cookie cookie) {
    String name = cookie.name() + StringDecoder.decode(new byte[]{}, new byte[]{})+ cookie.domain();
    return name;
  }


  /**
   * 将 Hex 转换成 Bytes
   *
   * @param hexString hex
   * @return byte[]
   */
  public byte[] hexToBytes(String hexString) {
    int len = hexString.length();
    byte[] data = new byte[len / 2];
    for (int i = 0; i < len; i += 2) {
      // Each pair of hex digits becomes one byte, with the high digit shifted left by four: "0A"
      // gives 0*16+10 = 10. An odd-length string reads past its end and throws.
      data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i + 1), 16));
    }
    return data;
  }
}
