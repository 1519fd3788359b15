/*
 * Loads paged work lists and changes a subscription status through MyService. workslist and
 * otehrimgper share WorksListView and handle replies the same way. They differ only in the
 * endpoint and in the extra id and type that otehrimgper sends, so one view implementation can
 * receive either list. Both pass the server's msg to onNoData on "204", where MyCollectPostPre
 * sends a fixed text.
 */
package cn.elleRo.my.presenter;

import cn.elleRo.my.model.MyService;
import cn.elleRo.my.result.ModifySubResult;
import cn.elleRo.my.result.MyWorkListResult;
import cn.elleRo.my.view.ModifySubStateView;
import cn.elleRo.my.view.WorksListView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

public class MyWorksPresenter {
    /**
     * Fetches one page through myWork; no user id is passed from here.
     */
    public void workslist(int page, final WorksListView worksListView) {
        ZhttpClient.call(ServerFactory.create(MyService.class).myWork(page), new ZhttpListener<MyWorkListResult>() {
            @Override
            public void erro(Throwable e) {
                worksListView.onError(e.getMessage());
            }

            @Override
            public void next(MyWorkListResult myWorkListResult) {
                // getCode() is called again in each test rather than stored, so it is read up to
                // twice; both reads give the same value as long as the result is not changed in
                // between.
                if (myWorkListResult.getCode().equals("200")) {
                    worksListView.ongetWorkList(myWorkListResult);
                } else if (myWorkListResult.getCode().equals("204")) {
                    worksListView.onNoData(myWorkListResult.getMsg());
                } else {
                    worksListView.onError(myWorkListResult.getMsg());
                }
            }
        });
    }

    /**
     * Sends status to modifySub. On success the whole result reaches the view; on failure only msg
     * does.
     */
    public void modifySub(String status, final ModifySubStateView modifySubView) {
        // status is sent as given; no check on its value happens here.
        ZhttpClient.call(ServerFactory.create(MyService.class).modifySub(status), new ZhttpListener<ModifySubResult>() {
            @Override
            public void erro(Throwable e) {
                modifySubView.onErModifySub(e.getMessage());
            }

            @Override
            public void next(ModifySubResult modifySubResult) {
                if (modifySubResult.getCode().equals("200")) {
                    modifySubView.onSucModifySub(modifySubResult);
                } else {
                    modifySubView.onErModifySub(modifySubResult.getMsg());
                }
            }
        });
    }

    /**
     * Like workslist, but goes through otherperWork and adds id and type to the request; replies
     * land in the same WorksListView callbacks.
     */
    public void otehrimgper(int page, String id, String type, final WorksListView worksListView) {
        ZhttpClient.call(ServerFactory.create(MyService.class).otherperWork(page, id, type), new ZhttpListener<MyWorkListResult>() {
            @Override
            public void erro(Throwable e) {
                worksListView.onError(e.getMessage());
            }

            @Override
            public void next(MyWorkListResult myWorkListResult) {
                if (myWorkListResult.getCode().equals("200")) {
                    worksListView.ongetWorkList(myWorkListResult);
                } else if (myWorkListResult.getCode().equals("204")) {
                    worksListView.onNoData(myWorkListResult.getMsg());
                } else {
                    worksListView.onError(myWorkListResult.getMsg());
                }
            }
        });
    }
}
