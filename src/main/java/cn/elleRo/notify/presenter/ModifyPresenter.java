/*
 * Sends status changes for an application through NotifyService and reports to a ModifyStatView.
 * "200" goes to modifysucc, and other codes or transport failures go to modifyerror with a
 * message. One method sends the full status with position and time, and the other sends only the
 * status.
 */
package cn.elleRo.notify.presenter;

import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;
import cn.elleRo.notify.model.NotifyService;
import cn.elleRo.notify.result.ModifyStatusResult;
import cn.elleRo.notify.view.ModifyStatView;
import cn.elleRo.utils.LogUtils;

import com.google.gson.Gson;

public class ModifyPresenter {


    /**
     * Sends position and time along with the status. The response is logged as JSON through Gson
     * before its code is checked.
     */
    public void postModify(String apply_id, String status, String position, String time, ModifyStatView modifyStatView) {

        ZhttpClient.call(ServerFactory.create(NotifyService.class).modifystatus(apply_id, status, position, time), new ZhttpListener<ModifyStatusResult>() {
            @Override
            public void erro(Throwable e) {
                modifyStatView.modifyerror(e.getMessage());
            }

            @Override
            public void next(ModifyStatusResult modifyStatusResult) {
                LogUtils.log888(new Gson().toJson(modifyStatusResult)+"  fjfjfjfjfjfjfjfjffj ");
                if (modifyStatusResult.getCode().equals("200")) {
                    modifyStatView.modifysucc(modifyStatusResult);
                } else {
                    modifyStatView.modifyerror(modifyStatusResult.getMsg());
                }
            }
        });


    }


    /**
     * Sends only apply_id and status, with no position or time, and does no logging. Routing is
     * the same as in postModify.
     */
    public void postModifyRefuse(String apply_id, String status, ModifyStatView modifyStatView) {

        ZhttpClient.call(ServerFactory.create(NotifyService.class).modifystatusRefuse(apply_id, status), new ZhttpListener<ModifyStatusResult>() {
            @Override
            public void erro(Throwable e) {
                modifyStatView.modifyerror(e.getMessage());
            }

            @Override
            public void next(ModifyStatusResult modifyStatusResult) {
                if (modifyStatusResult.getCode().equals("200")) {
                    modifyStatView.modifysucc(modifyStatusResult);
                } else {
                    modifyStatView.modifyerror(modifyStatusResult.getMsg());
                }
            }
        });


    }


}
