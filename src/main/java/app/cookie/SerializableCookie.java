/*
 * Wraps an OkHttp Cookie for Java serialization, since the cookie itself sits in transient fields.
 * writeObject emits nine attributes in a fixed order, and readObject reads them back in that same
 * order and rebuilds a Cookie, so the two must change together. After deserialization the value
 * lives in decodedCookie, and getCookie returns whichever field is set.
 */
package app.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableCookie implements Serializable {
  /**
   * Null on a deserialized instance, because transient fields are not restored and this
   * constructor does not run.
   */
  public transient final Cookie cookie;
  public transient Cookie decodedCookie;


  public SerializableCookie(Cookie cookie) {
    this.cookie = cookie;
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    String name = (String) in.readObject();
    String value = (String) in.readObject();
    long expiresAt = in.readLong();
    String domain = (String) in.readObject();
    String path = (String) in.readObject();
    boolean secure = in.readBoolean();
    boolean httpOnly = in.readBoolean();
    boolean hostOnly = in.readBoolean();
    // persistent flag is read but not restored
    in.readBoolean();

    Cookie.Builder builder = new Cookie.Builder();
    builder = builder.name(name);
    builder = builder.value(value);
    builder = builder.expiresAt(expiresAt);
    // hostOnly decides whether the domain is set as host-only or as a domain that also matches
    // subdomains.
    builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
    builder = builder.path(path);
    builder = secure ? builder.secure() : builder;
    builder = httpOnly ? builder.httpOnly() : builder;
    decodedCookie = builder.build();
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    out.writeObject(cookie.name());
    out.writeObject(cookie.value());
    out.writeLong(cookie.expiresAt());
    out.writeObject(cookie.domain());
    out.writeObject(cookie.path());
    out.writeBoolean(cookie.secure());
    out.writeBoolean(cookie.httpOnly());
    out.writeBoolean(cookie.hostOnly());
    out.writeBoolean(cookie.persistent());
  }

  public Cookie getCookie() {
    Cookie bestCookie = cookie;
    if (decodedCookie != null) {
      bestCookie = decodedCookie;
    }
    return bestCookie;
  }
}
