package cn.elleRo.net;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a Retrofit call off the main thread and hands its result to a ZhttpListener on the main
 * thread.
 */
public class ZhttpClient {

    public static <T> void call(Observable<T> observable, final ZhttpListener<T> listener) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.erro(e);
                    }

                    @Override
                    public void onNext(T t) {
                        listener.next(t);
                    }
                });
    }
}
