package cn.elleRo.chat;

/**
 * A chat message pushed over the long connection ("chat_notice"). Subscribers reload their chat
 * lists when it arrives; the fields hold the message as the server sent it.
 */
public class ChatEvent {
    private String msg_id;
    private String uid;
    private String user_type;
    private String chat_id;
    private String content;
    private String create_time;
    private String nickname;
    private String head_img;
    private boolean is_myself;

    public ChatEvent(String msg_id, String uid, String user_type, String chat_id, String content,
                     String create_time, String nickname, String head_img, boolean is_myself) {
        this.msg_id = msg_id;
        this.uid = uid;
        this.user_type = user_type;
        this.chat_id = chat_id;
        this.content = content;
        this.create_time = create_time;
        this.nickname = nickname;
        this.head_img = head_img;
        this.is_myself = is_myself;
    }
}
