package cn.elleRo.notify.event;

/**
 * Has no fields; tells subscribers that notices were read so unread counts must be fetched again.
 */
public class NoticeEvent {
}
