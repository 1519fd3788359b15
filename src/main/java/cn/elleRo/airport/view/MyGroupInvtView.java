/*
 * Declares callbacks for a MyGroupInvitationResult, an error message, or an empty case with no
 * argument (noInvites).
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.MyGroupInvitationResult;

public interface MyGroupInvtView {
    void inviteSucc(MyGroupInvitationResult invitationResult);
    void inviteError(String errorMsg);

    void noInvites();
}
