/*
 * Two-way outcome of an asynchronous call: a typed value on success, or an error that carries no
 * detail.
 */
package app.api;

public interface ResultCallback<T> {
    void onSuccess(T t);

    void onError();
}
