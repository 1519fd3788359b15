/*
 * Callbacks receiving a TopicNumResult on success or an error string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.TopicNumResult;

public interface TopicNumView {
    void onSucTopicNum(TopicNumResult result);
    void onErrTopicNum(String topicError);
}
