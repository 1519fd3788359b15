package cn.elleRo.my.view;

import cn.elleRo.my.result.UpFourpicBean;

/**
 * Several-file upload: the uploaded files on success, a message on failure.
 */
public interface AddPhotoView {
    void onSuccessed(UpFourpicBean upFourpicBean);
    void onError(String msg);
}
