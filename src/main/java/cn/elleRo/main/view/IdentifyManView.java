package cn.elleRo.main.view;

/**
 * Success passes two strings, the second being type; failure passes a message.
 */
public interface IdentifyManView {
    void onGetTokenSuccess(String errorMeg,String type);

    void onError(String errorMeg);
}
