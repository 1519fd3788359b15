package cn.elleRo.my.view;

/**
 * Both callbacks receive the work id instead of a result object.
 */
public interface DeleteWorkView {
    void selectDelete(String work_id);
    void onErrorDelete(String work_id);
}
