/*
 * Callbacks deliver a CloudGetLabelResult, a String error, or the argument-less onNoLabels.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.CloudGetLabelResult;

public interface CloudLabelsView {
    void onSucLabels(CloudGetLabelResult cloudGetLabelResult);
    void onErrorLabels(String error);
    void onNoLabels();
}
