/*
 * Invite data callbacks: the parsed result on success, and two message-carrying outcomes, error
 * and no invite.
 */
package cn.elleRo.my.view;

import cn.elleRo.my.result.InviteCodeResult;

/**
 * Own invite data.
 */
public interface InviteCodeView {
    void onSuccInvite(InviteCodeResult inviteCodeResult);
    void onErrorInvite(String msg);
    void onNoInvite(String msg);
}
