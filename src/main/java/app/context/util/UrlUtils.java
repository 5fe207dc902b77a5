/*
 * Static helpers: one reads a generic type argument off an object's class for JSON parsing, and
 * the other appends a map of query parameters to a URL string.
 */
package app.context.util;

import app.security.StringDecoder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public class UrlUtils {

  /**
   * Returns the first type argument of the object's first generic interface.
   */
  public static Type resolveTypeArgument(Object object) {
    // Throws if the class implements no interface or its first one has no type arguments; fetch
    // relies on this by passing a callback whose class directly implements ResultCallback with a
    // concrete type.
    Type genericInterface = object.getClass().getGenericInterfaces()[0];
    ParameterizedType parameterized = (ParameterizedType) genericInterface;
    Type type = parameterized.getActualTypeArguments()[0];
    return type;
  }

  public static String appendParams(String url, Map<String, String> paramMap) {
    // A null or empty map returns the url unchanged.
    if (paramMap != null && paramMap.size() > 0) {
      StringBuffer paramsBuilder = new StringBuffer(url);
      // Chooses one of two decoded separators, or none, depending on what the url already holds.
      if (!url.contains(StringDecoder.decode(new byte[]{(byte) 0x21}, new byte[]{}))) {
        paramsBuilder.append(StringDecoder.decode(new byte[]{(byte) 0xf1}, new byte[]{(byte) 0xce, (byte) 0x4f}));
      } else if (!url.endsWith(StringDecoder.decode(new byte[]{(byte) 0xf6}, new byte[]{}))) {
        paramsBuilder.append(StringDecoder.decode(new byte[]{(byte) 0x82}, new byte[]{}));
      }

      for (Map.Entry<String, String> param : paramMap.entrySet()) {
        // Each pair is written as key, joiner, value and separator, so the built string always
        // ends with one extra separator.
        paramsBuilder.append(param.getKey() + StringDecoder.decode(new byte[]{0x46}, new byte[]{}) + param.getValue() + StringDecoder.decode(new byte[]{0x10}, new byte[]{}));
      }
      // drop the trailing separator
      paramsBuilder.deleteCharAt(paramsBuilder.length() - 1);
      url = paramsBuilder.toString();
    }
    return url;
  }
}
