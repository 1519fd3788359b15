/*
 * Callbacks for unlinking an honour: the result on success, an error message otherwise.
 */
package cn.elleRo.my.view;

import cn.elleRo.my.result.DeleteAwardsResult;

/**
 * Unlink an honour.
 */
public interface DeleteAwardsView {
    void sucdelAwards(DeleteAwardsResult result);
    void errordelAwards(String error);
}
