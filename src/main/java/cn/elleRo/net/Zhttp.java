package cn.elleRo.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import cn.commonlibrary.utils.SPUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's one Retrofit (Gson bodies, rx.Observable calls) over OkHttp. Every request
 * carries the signed-in user's token, read from SP "sp_new_token" at the time of the request, in
 * the header "token"; the server reads the user from that header. When the Java system property
 * "app.server" is set, it replaces the given base URL.
 */
public class Zhttp {

    /** Request header that carries the token stored under "sp_new_token". */
    public static final String TOKEN_HEADER = "token";
    private static final String TAG = "Zhttp";

    private static Retrofit retrofit;

    public static Builder builder(String baseUrl, Context context) {
        return new Builder(baseUrl, context);
    }

    /**
     * The push WebSocket's address: the given one, or, when "app.server" is set, the same host one
     * port above the API.
     */
    public static String wsAddress(String address) {
        String server = System.getProperty("app.server");
        if (server == null || server.isEmpty()) {
            return address;
        }
        okhttp3.HttpUrl url = okhttp3.HttpUrl.get(server);
        return "ws://" + url.host() + ":" + (url.port() + 1);
    }

    static Retrofit getRetrofit() {
        if (retrofit == null) {
            throw new IllegalStateException("Zhttp.builder(...).build() has not run");
        }
        return retrofit;
    }

    public static class Builder {
        private final String baseUrl;
        private final Context context;
        private boolean log;

        Builder(String baseUrl, Context context) {
            this.baseUrl = baseUrl;
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder log(boolean log) {
            this.log = log;
            return this;
        }

        public Retrofit build() {
            String server = System.getProperty("app.server");
            String url = TextUtils.isEmpty(server) ? baseUrl : server;
            final boolean logging = log;
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String token = SPUtils.getInstance(context).getValue("sp_new_token", "");
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header(TOKEN_HEADER, token).build();
                        }
                        if (logging) {
                            Log.d(TAG, request.method() + " " + request.url());
                        }
                        Response response = chain.proceed(request);
                        if (logging) {
                            Log.d(TAG, response.code() + " " + request.url());
                        }
                        return response;
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            return retrofit;
        }
    }
}
