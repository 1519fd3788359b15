package cn.elleRo.notify.view;

/**
 * Callbacks for requests whose reply carries no data: the server message on success, or an error
 * message.
 */
public interface EmptyView {
    void onSuccess(String msg);

    void onError(String msg);
}
