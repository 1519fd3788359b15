package cn.elleRo.main.event;

/**
 * 头像更新: msg "head" means the avatar in SP "user_cover" changed.
 */
public class VerbHeadEvent {
    private String msg;

    public VerbHeadEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
