/*
 * Callbacks delivering a user grade result on success or an error message.
 */
package cn.elleRo.my.view;

import cn.elleRo.my.result.UserGradeResult;

public interface GradeUserView {
    void sucGrade(UserGradeResult gradeResult);
    void erGrade(String msg);
}
