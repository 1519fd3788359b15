/*
 * Empty marker event that both edit dialogs post on the default EventBus after an update succeeds.
 */
package cn.elleRo.my.event;

public class EditContantEvent {
    public EditContantEvent() {
    }
}
