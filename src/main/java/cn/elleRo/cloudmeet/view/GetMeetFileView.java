/*
 * Callbacks deliver a GetMeetingFileResult, a String error, or the argument-less noGetMeetFile
 * call.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.GetMeetingFileResult;

public interface GetMeetFileView {
    void sucGetMeetFile(GetMeetingFileResult getMeetingFileResult);
    void errorGetMeetFile(String error);
    void noGetMeetFile();

}
