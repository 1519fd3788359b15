/*
 * Event holding an int type code, such as TYPE_FORM_SETTING; the no-argument constructor leaves
 * type at 0.
 */
package cn.elleRo.my.event;

public class ChangeIdentityEvent {
    public static final int TYPE_FORM_SETTING = 2;

    public int type;


    public ChangeIdentityEvent(int type){
        this.type = type;
    }

    public ChangeIdentityEvent(){

    }
}
