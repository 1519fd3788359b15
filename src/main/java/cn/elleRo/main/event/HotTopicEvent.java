package cn.elleRo.main.event;

/**
 * 热门话题
 */

public class HotTopicEvent {
}
