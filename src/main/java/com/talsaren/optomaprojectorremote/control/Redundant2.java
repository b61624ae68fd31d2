/*
 * Saves the current remote page as a row in a local SQLite table named remotes, and wires two
 * buttons on that page. It matches Redundant except that the second button calls openAd on the
 * host. multiUsage hides both buttons when the host is SavedActivity, then binds them. The save
 * button scans all rows for the page's name, calls remove for each match, then always calls store
 * and starts SavedActivity. dataBase keeps its cursor and connection in fields, store and remove
 * open their own, and every write also sets "0" in the "Activity" preferences file.
 */
package com.talsaren.optomaprojectorremote.control;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.talsaren.optomaprojectorremote.R;
import com.talsaren.optomaprojectorremote.db.RemoteDbHelper;

import java.util.StringTokenizer;

/**
 * The constructor arguments are the only inputs; db and cursor are filled by dataBase and consumed
 * by the save handler.
 */
public class Redundant2 {
    View mView;
    String mActivityName;
    LinearLayout mLinearLayout;
    ClickListener clickListener;
    private RemoteDbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    String pageName;
    Activity mActivity;
    Fragment mFragment;
    int x =0;


    public Redundant2(View view, String activityName, Fragment fragment, Activity activity) {
        mActivity = activity;
        mView = view;
        mActivityName = activityName;
        mFragment = fragment;
    }

    public void multiUsage() {
        // On SavedActivity both buttons and the text view are hidden, so the listeners bound below
        // can't be triggered there.
        if ("SavedActivity".equals(mActivityName)) {
            mView.findViewById(R.id.notworking).setVisibility(View.GONE);
            mView.findViewById(R.id.working).setVisibility(View.GONE);
            mView.findViewById(R.id.text1).setVisibility(View.GONE);
        }
        if ("ActivityFragment".equals(mActivityName)) {
        }

        mView.findViewById(R.id.working).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves an open readable connection and cursor in the fields; the loop reads them
                // and closes both before store runs.
                dataBase();
                while (cursor.moveToNext()) {
                    String storedName = cursor.getString(cursor.getColumnIndex("name"));
                    // Compares against getSimpleName, whereas store and remove write and delete
                    // toString() up to the first '{'; a match depends on those agreeing.
                    pageName = mFragment.getClass().getSimpleName();
                    if (storedName.equals(pageName)) {
                        Toast.makeText(mActivity, "Already store: ", Toast.LENGTH_LONG).show();
                        // Each matching row triggers a full remove, which deletes all rows of that
                        // name and starts MainActivity.
                        remove();
                    }
                }
                cursor.close();
                db.close();
                // Inserting after the deletions keeps one row per saved page across repeated
                // saves.
                store();
                // This SavedActivity intent follows any MainActivity intent sent by remove.
                Intent intent = new
                        Intent(mActivity, SavedActivity.class);
                mActivity.startActivity(intent);
            }
        });

        // The handler casts the host to ActivityFragment before calling openAd, so any other host
        // throws ClassCastException when tapped.
        mView.findViewById(R.id.notworking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActivityFragment) mActivity).openAd();
            }
        });
    }

    public void dataBase() {
        mDbHelper = new RemoteDbHelper(mActivity);
        db = mDbHelper.getReadableDatabase();
        String[] projection = {
                "_id",
                "name",
        };
        // With "_ID" alone as the where clause, SQLite returns rows whose id is non-zero and not
        // null, in unspecified order.
        cursor = db.query(
                "remotes",
                projection,
                "_ID",
                null,
                null,
                null,
                null
        );
    }

    public void store() {
        mDbHelper = new RemoteDbHelper(mActivity);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String[] projection = {
                "_id",
                "name",
        };
        // The cursor from this query is never read before being closed.
        cursor = db.query(
                "remotes",
                projection,
                "_ID",
                null,
                null,
                null,
                null
        );
        ContentValues values = new ContentValues();
        // The stored name is the text of toString() before its first '{'.
        StringTokenizer tokenizer = new StringTokenizer(mFragment.toString(), "{");
        pageName = tokenizer.nextToken();
        values.put("name", pageName);
        db.insert("remotes", null, values);
        cursor.close();
        db.close();
        // Writes the same "0" preference entry that remove writes.
        SharedPreferences prefs = mActivity.
                getSharedPreferences("Activity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("", "0");
        editor.apply();
    }

    public void remove() {
        mDbHelper = new RemoteDbHelper(mActivity);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        StringTokenizer tokenizer = new StringTokenizer(mFragment.toString(), "{");
        pageName = tokenizer.nextToken();
        String[] projection = {
                "_id",
                "name",
        };
        Cursor cursor = db.query(
                "remotes",
                projection,
                "_ID",
                null,
                null,
                null,
                null
        );
        String selection = "name = ?";
        String[] selectionArgs = {pageName};
        // The bound name deletes all rows that equal it exactly.
        db.delete("remotes", selection, selectionArgs);
        cursor.close();
        db.close();
        SharedPreferences prefs = mActivity.
                getSharedPreferences("Activity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("", "0");
        editor.apply();
        // Every removal ends by starting MainActivity.
        Intent intent = new
                Intent(mActivity, MainActivity.class);
        mActivity.startActivity(intent);
    }

}
