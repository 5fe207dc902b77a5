package app.http;

public interface ResultCallback<T> {

  /**
   * 请求成功
   *
   * @param result 结果
   */
  void onSuccess(T result);

  /**
   * 请求失败
   *
   * @param e 失败异常
   */
  void onFailure(Exception e);
}
