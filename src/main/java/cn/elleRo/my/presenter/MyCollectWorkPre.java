/*
 * Requests one page of collected works of a given type and routes the outcome to a
 * MyCollectworkView. A "200" code delivers the whole result and "204" calls onNoData with the
 * server msg. Other codes, and a failed call, go to onError.
 */
package cn.elleRo.my.presenter;

import cn.elleRo.my.model.MyService;
import cn.elleRo.my.result.MyCollectWorkResult;
import cn.elleRo.my.view.MyCollectworkView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

public class MyCollectWorkPre {
    public void collectWork(int page, String type, MyCollectworkView myCollectworkView) {
        // A new MyService proxy is created on every call, and nothing is kept between requests.
        ZhttpClient.call(ServerFactory.create(MyService.class).myCollectWork(page,type), new ZhttpListener<MyCollectWorkResult>() {
            @Override
            public void erro(Throwable throwable) {
                myCollectworkView.onError(throwable.getMessage());
            }

            @Override
            public void next(MyCollectWorkResult myCollectWorkResult) {
                if(myCollectWorkResult.getCode().equals("200")){
                    myCollectworkView.ongetWorkList(myCollectWorkResult);
                }else if (myCollectWorkResult.getCode().equals("204")){
                    myCollectworkView.onNoData(myCollectWorkResult.getMsg());
                }else {
                    myCollectworkView.onError(myCollectWorkResult.getMsg());
                }
            }
        });
    }
}
