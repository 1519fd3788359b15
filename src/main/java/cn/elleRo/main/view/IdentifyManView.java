package cn.elleRo.main.view;

/**
 * Success passes the token and the ticket id; failure passes a message.
 */
public interface IdentifyManView {
    void onGetTokenSuccess(String token,String ticketId);

    void onError(String errorMeg);
}
