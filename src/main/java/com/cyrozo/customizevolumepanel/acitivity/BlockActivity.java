/*
 * Shows installed non-system apps, minus this app itself, in a vertical list sorted by
 * AppNameComparator. Rows whose package names appear in a blacklist are tinted; that blacklist is
 * saved as a JSON string list in the default shared preferences. onCreate loads the blacklist,
 * sets up the banner and list, then starts LoadAppsTask. The task fills the shared apps list on a
 * background thread behind a non-cancelable loader dialog and attaches AppAdapter only once it
 * finishes. Each row click is handed to BlacklistToggleListener with the adapter and the row
 * position.
 */
package com.cyrozo.customizevolumepanel.acitivity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrozo.customizevolumepanel.R;

import json.ListJsonConverter;

import reflect.TypeReference;

import ads.AdBannerManager;

import helpers.AppNameComparator;

import model.AppEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BlockActivity extends AppCompatActivity {

    /**
     * Filled once by LoadAppsTask off the main thread; the adapter that reads it is created only
     * after the task completes.
     */
    public ArrayList<AppEntry> apps = new ArrayList<>();
    /**
     * Package names marked as blocked; it stays empty when nothing is stored, and every bind
     * checks its row against it.
     */
    public ArrayList<String> blacklist = new ArrayList<>();
    public AppAdapter appAdapter;
    public RecyclerView appList;
    /**
     * Created in onPreExecute and dismissed in onPostExecute, so it spans exactly one load.
     */
    public Dialog loadingDialog;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block);
        appList = findViewById(R.id.listApp);

        // Set up RecyclerView with LinearLayoutManager
        appList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // readStringList is called twice, once for the null check and once for the add; the check
        // covers the case where nothing usable is stored under the key.
        if (readStringList("blacklist") != null) {
            blacklist.addAll(readStringList("blacklist"));
        }
        FrameLayout frAdBanner = findViewById(R.id.admobBanner);
        RelativeLayout cardBanner = findViewById(R.id.cardBAnner);
        AdBannerManager.getInstance().showBanner(this,frAdBanner,cardBanner);
        // Started after appList has its layout manager, since onPostExecute sets the adapter on
        // that view.
        new BlockActivity.LoadAppsTask().execute();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Reads the JSON string stored under key, which is null when the key is absent, converts it
     * with a type token for ArrayList<String> and casts the result back to ArrayList.
     */
    public ArrayList<String> readStringList(String key) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        List<String> list;
        list = new ListJsonConverter().fromJson(prefs.getString(key, null),
                new TypeReference<ArrayList<String>>() {
                }.type);

        return (ArrayList<String>) list;
    }






    /**
     * The params and the result are unused: doInBackground returns null and only its effect on
     * apps matters.
     */
    public class LoadAppsTask extends AsyncTask<String, Void, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            loadingDialog = new Dialog(BlockActivity.this);
            CardView view = (CardView) LayoutInflater.from(BlockActivity.this).inflate(R.layout.layout_loader_app_list, null);
            loadingDialog.setContentView(view);
            // Non-cancelable, so back cannot dismiss the loader while apps is still being filled.
            loadingDialog.setCancelable(false);
            // A transparent window background leaves only the inflated card visible.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.show();

        }

        @Override
        public String doInBackground(String... params) {
            PackageManager pm = getPackageManager();
            // MATCH_UNINSTALLED_PACKAGES also returns packages that were uninstalled but kept
            // their data.
            List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA
                    | PackageManager.GET_SHARED_LIBRARY_FILES | PackageManager.MATCH_UNINSTALLED_PACKAGES);
            for (ApplicationInfo packageInfo : packages) {
                // FLAG_SYSTEM has the value 1, so the masked result is either 0 or 1 and this
                // comparison tests that bit; the app's own package is skipped as well.
                if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1 || packageInfo.packageName.equals(getPackageName())) {
                    continue;
                }
                // Concatenating with an empty string turns the CharSequence label into a String.
                apps.add(new AppEntry( "" + pm.getApplicationLabel(packageInfo), packageInfo.packageName));
            }
            // Sorting here, before any adapter exists, means the list is never shown unsorted.
            Collections.sort(apps, new AppNameComparator(BlockActivity.this));
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // The adapter is created only now, so rows never read a half-filled apps list.
            appAdapter = new AppAdapter();
            appList.setAdapter(appAdapter);
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public class AppAdapter extends RecyclerView.Adapter<BlockActivity.AppAdapter.AppViewHolder> {
        public final BlockActivity activity = BlockActivity.this;

        public class AppViewHolder extends RecyclerView.ViewHolder {
            public TextView appName;
            public ImageView appIcon;
            public CardView cardView;

            public AppViewHolder(View view) {
                super(view);
                TextView nameView = view.findViewById(R.id.name1);
                // The app label is shown in the package1 view
                appName = view.findViewById(R.id.package1);
                appIcon = view.findViewById(R.id.logoimg);
                cardView = view.findViewById(R.id.cardBg);
            }
        }

        @Override
        public BlockActivity.AppAdapter.AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(BlockActivity.this).inflate(R.layout.layout_app_list, parent, false);
            return new BlockActivity.AppAdapter.AppViewHolder(itemView);

        }

        @Override
        public void onBindViewHolder(BlockActivity.AppAdapter.AppViewHolder holder, int position) {
            holder.appName.setText(apps.get(position).name);
            try {
                Drawable appIcon = getPackageManager().getApplicationIcon(apps.get(position).packageName);
                holder.appIcon.setImageDrawable(appIcon);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // A recycled row must not keep the previous app's icon.
                holder.appIcon.setImageDrawable(getPackageManager().getDefaultActivityIcon());
            }
            // Both branches set a color, so a recycled row never keeps another app's tint;
            // contains is a linear scan over the blacklist.
            if(blacklist.size() !=0 && blacklist.contains(apps.get(position).packageName)){
                holder.cardView.setCardBackgroundColor(getResources().getColor(R.color.card_block_select));
            }else {
                holder.cardView.setCardBackgroundColor(getResources().getColor(R.color.white));
            }
            // A new listener is built on each bind and captures the position as it is at bind
            // time.
            holder.cardView.setOnClickListener(new BlacklistToggleListener(this,position));
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }
}
