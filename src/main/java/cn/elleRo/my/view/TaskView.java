/*
 * Callbacks carrying a TaskResult on success or an error message on failure.
 */
package cn.elleRo.my.view;

import cn.elleRo.my.result.TaskResult;

public interface TaskView {
    void onSucTask(TaskResult taskResult);
    void onErTask(String msg);
}
