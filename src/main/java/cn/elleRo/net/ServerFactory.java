package cn.elleRo.net;

/**
 * Makes the Retrofit implementation of a service interface from the Retrofit that Zhttp built
 * when the application started.
 */
public class ServerFactory {

    public static <T> T create(Class<T> service) {
        return Zhttp.getRetrofit().create(service);
    }
}
