/*
 * Android service that, once created, pages through a group list from AirportModel and gets the
 * replies itself as the GroupListView. The first request goes out in onCreate with page 1. Each
 * successful reply raises the counter and asks for the next page straight away. onNoData puts the
 * counter back to 1 but issues no new request.
 */
package cn.elleRo.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.GroupListResult;
import cn.elleRo.airport.view.GroupListView;

import java.util.List;

public class TimerService extends Service implements GroupListView {

    private AirportModel airportModel;
    int page = 1;
    int i = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        airportModel = new AirportModel();
        gotoGroupUesr();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    private List<GroupListResult.DataBean> data;

    private void gotoGroupUesr() {
        airportModel.getGroupList(page, "", "", "", "4","","", this);
    }

    @Override
    public void onSuccessGroup(GroupListResult result) {

        page++;
        gotoGroupUesr();
        data = result.getData();

        for (GroupListResult.DataBean d : data) {

        }

    }

    @Override
    public void onErrroGroup(String error) {

    }

    @Override
    public void onNoData() {
        page = 1;
    }

}
