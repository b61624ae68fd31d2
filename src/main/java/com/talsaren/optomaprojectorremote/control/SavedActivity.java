package com.talsaren.optomaprojectorremote.control;

import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talsaren.optomaprojectorremote.db.RemoteDbHelper;

/**
 * Shows the saved remote: the page whose name was stored last. Redundant hides the page's save
 * and "not working" views in this host by its simple class name, so the name must stay.
 */
public class SavedActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The fragment manager restores the page itself.
            return;
        }
        RemoteDbHelper helper = new RemoteDbHelper(this);
        Cursor cursor = helper.getReadableDatabase().query(
                "remotes", new String[] {"name"}, null, null, null, null, "_id DESC", "1");
        if (cursor.moveToFirst()) {
            // The stored name is the page's simple class name in this package.
            Fragment page = getSupportFragmentManager().getFragmentFactory().instantiate(
                    getClassLoader(),
                    getClass().getPackage().getName() + "." + cursor.getString(0));
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, page).commit();
        }
        cursor.close();
        helper.close();
    }
}
