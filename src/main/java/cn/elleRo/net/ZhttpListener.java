package cn.elleRo.net;

/**
 * Receives the outcome of one ZhttpClient.call on the main thread: the parsed body, or the
 * failure (network error, HTTP error status, unreadable body).
 */
public interface ZhttpListener<T> {

    void next(T t);

    void erro(Throwable e);
}
