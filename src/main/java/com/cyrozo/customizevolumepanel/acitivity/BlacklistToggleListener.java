/*
 * Toggles one app's package name in the blacklist held by the BlockActivity that the adapter
 * points to, then saves the whole list. It writes the list as a JSON string under "blacklist" in
 * the default shared preferences and redraws the adapter's rows. The position field indexes
 * activity.apps, so it must still match that list when the click arrives.
 */
package com.cyrozo.customizevolumepanel.acitivity;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import json.JSONSerializer;

import java.util.ArrayList;

public class BlacklistToggleListener implements View.OnClickListener {

    public final BlockActivity.AppAdapter adapter;
    public final int position;

    public BlacklistToggleListener(final BlockActivity.AppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Toggle the app's package in the blacklist, then persist the list as JSON
        if (adapter.activity.blacklist.size() != 0) {
            // When the name is present, it is removed at the index of its first match. So a click
            // adds a name only if it is absent, and this path never creates duplicates.
            if (!adapter.activity.blacklist.contains(adapter.activity.apps.get(this.position).packageName)) {
                BlockActivity activity = this.adapter.activity;
                activity.blacklist.add(activity.apps.get(this.position).packageName);
            } else {
                int index = this.adapter.activity.blacklist.indexOf(adapter.activity.apps.get(this.position).packageName);
                this.adapter.activity.blacklist.remove(index);
            }
        } else {
            // An empty blacklist cannot contain the name, so the click always adds it.
            BlockActivity activity = this.adapter.activity;
            activity.blacklist.add(activity.apps.get(this.position).packageName);
        }
        // The list is written out in full on every click, replacing the stored string.
        ArrayList<String> list = adapter.activity.blacklist;
        BlockActivity activity = adapter.activity;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        JSONSerializer serializer = new JSONSerializer();
        editor.putString("blacklist", serializer.toJson(list));
        editor.apply();
        editor.commit();
        // Redraws every row so each one can show its new blacklisted state.
        adapter.notifyDataSetChanged();
    }
}
