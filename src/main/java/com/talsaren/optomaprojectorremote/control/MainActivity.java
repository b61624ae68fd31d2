package com.talsaren.optomaprojectorremote.control;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.talsaren.optomaprojectorremote.db.RemoteDbHelper;

/**
 * The launcher: opens the saved remote once one is stored, else the remote pages to try.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RemoteDbHelper helper = new RemoteDbHelper(this);
        long saved = DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "remotes");
        helper.close();
        startActivity(new Intent(this,
                saved > 0 ? SavedActivity.class : ActivityFragment.class));
        finish();
    }
}
