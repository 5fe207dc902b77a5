package app.http;

/**
 * 网络请求标志
 */
public interface RequestMarker {
}
