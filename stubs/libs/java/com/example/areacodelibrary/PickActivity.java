// Stand-in for the area-code picker library's PickActivity (the library is not served by any
// reachable registry; the app manifest must declare this activity): a list of Country.ALL; the
// tapped one comes back as RESULT_OK with its JSON in the extra "country". Back = cancelled.
package com.example.areacodelibrary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class PickActivity extends Activity {

    public static final String EXTRA_COUNTRY = "country";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, Country.ALL));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_COUNTRY, Country.ALL.get(position).toJson()));
                finish();
            }
        });
        setContentView(list);
    }
}
