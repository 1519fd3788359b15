package cn.elleRo.notify.event;

/**
 * The identity was switched: msg is "ctypes" (personal) or "btypes" (company).
 */
public class ModifyNoticeEvent {
    private String msg;

    public ModifyNoticeEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
