/*
 * Lists surveyor sync statuses by binding a SyncStatusListAdapter to the surveyor sync list held
 * in the shared DataHolder. The list is read once, at creation.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.brilalin.main.adapters.SyncStatusListAdapter;
import com.brilalin.main.utils.DataHolder;

public class SyncStatusListScreen extends BaseActivity {
    private ListView listView;
    private SyncStatusListAdapter syncStatusListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_status_list_screen);
        listView = (ListView) findViewById(R.id.list);
        syncStatusListAdapter = new SyncStatusListAdapter(this, DataHolder.getDataHolder().getSurveyorSyncArrayList());
        listView.setAdapter(syncStatusListAdapter);
    }
}
