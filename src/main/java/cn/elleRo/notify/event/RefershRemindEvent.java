package cn.elleRo.notify.event;

/**
 * Has no fields; a pushed message arrived and the notice lists should reload.
 */
public class RefershRemindEvent {
}
