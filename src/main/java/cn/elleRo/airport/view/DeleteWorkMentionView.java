/*
 * Implementers receive either a DeleteWorkMentionRl result through onSucDeleteWM or an error
 * message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.DeleteWorkMentionRl;

public interface DeleteWorkMentionView {
    void onSucDeleteWM(DeleteWorkMentionRl deleteWorkMentionRl);
    void onErrorDeleteWm(String msg);
}
