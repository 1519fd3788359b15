/*
 * Callbacks for adding a comment: the parsed result on success, a message on failure.
 */
package cn.elleRo.my.view;

import cn.elleRo.my.result.AddUserEvResult;

/**
 * Add one profile comment.
 */
public interface AddUserEvView {
    void addSucEv(AddUserEvResult addUserEvResult);
    void addErrorEv(String msg);
}
