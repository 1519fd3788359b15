package cn.elleRo.main.event;

/**
 * 红点消失
 */

public class RedIotGoneEvent {
}
