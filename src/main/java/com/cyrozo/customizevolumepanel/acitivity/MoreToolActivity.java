/*
 * Shows a grid of ad items, three per row, parsed from the JSON string stored under "ads_details"
 * in VolumeApplication.prefs. When that list is absent, unparseable or empty, a no-data view
 * appears instead. AdAdapter binds each item's name and loads its logo from a URL with Glide. Taps
 * on the logo go to MoreToolLinkListener and taps on the install button go to
 * MoreToolLinkFallbackListener, each given the adapter and the item.
 */
package com.cyrozo.customizevolumepanel.acitivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.Utils.VolumeApplication;

import json.ListJsonConverter;

import prefs.AdsListType;

import model.AdItem;

import java.util.ArrayList;
import java.util.List;

public class MoreToolActivity extends AppCompatActivity {


    /**
     * Replaced in onCreate by the parsed list, which may be null, so any reader must check it
     * first.
     */
    public ArrayList<AdItem> adList = new ArrayList<>(); // List to hold ad items
    public LinearLayout noDataLayout; // Layout for no data view
    public MoreToolActivity.AdAdapter adAdapter; // Adapter for the RecyclerView
    public RecyclerView adRecyclerView; // RecyclerView to display ads
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_tool);

        noDataLayout = findViewById(R.id.noData);
        adRecyclerView = findViewById(R.id.rvAdListView);

        // A local with the same name as the field; it is parsed first and then assigned to the
        // field.
        ArrayList<AdItem> adList = null;
        try {
            // A missing key yields an empty string, and any exception from parsing is caught and
            // ignored, leaving the list null.
            adList = new ListJsonConverter().fromJson(
                    VolumeApplication.prefs.getString("ads_details", ""),
                    new AdsListType(VolumeApplication.instance).type);
        } catch (Exception e) {

        }
        this.adList = adList;


        // Null and empty are treated alike: the grid is hidden and the no-data layout is shown.
        if (adList == null || adList.size() == 0) {
            adRecyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            adRecyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            // The adapter is created only for a non-empty list, so its ads is never null in
            // getItemCount.
            adAdapter = new MoreToolActivity.AdAdapter(adList);
            // Three columns, so seven items lay out as rows of 3, 3 and 1.
            adRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            adRecyclerView.setItemAnimator(new DefaultItemAnimator());
            adRecyclerView.setAdapter(adAdapter);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    // Adapter class for displaying ads in the RecyclerView
    public class AdAdapter extends RecyclerView.Adapter<MoreToolActivity.AdAdapter.AdViewHolder> {

        public List<AdItem> ads; // List to hold ad items
        public final MoreToolActivity activity = MoreToolActivity.this;

        /**
         * Keeps the given list reference, so later changes to that list show up on the next bind.
         */
        public AdAdapter(List<AdItem> ads) {
            this.ads = ads;
        }

        @Override
        public MoreToolActivity.AdAdapter.AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list, parent, false);
            return new MoreToolActivity.AdAdapter.AdViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MoreToolActivity.AdAdapter.AdViewHolder holder, int position) {
            AdItem ad = ads.get(position);

            // Load ad logo using Glide
            Glide.with(MoreToolActivity.this)
                    .load(ad.getLogoUrl())
                    .into(holder.logoImage);

            holder.nameText.setText(ad.getName()); // Set ad name
            // Set click listeners for logo image and install button
            holder.logoImage.setOnClickListener(new MoreToolLinkListener(AdAdapter.this, ad));
            // The logo and the install button get different listener classes for the same item.
            holder.installButton.setOnClickListener(new MoreToolLinkFallbackListener(AdAdapter.this, ad));
        }

        @Override
        public int getItemCount() {
            return ads.size(); // Return the number of ads in the list
        }

        // ViewHolder class for the ad RecyclerView items
        public class AdViewHolder extends RecyclerView.ViewHolder {
            public ShapeableImageView logoImage; // Image view for ad logo
            public TextView nameText; // Text view for ad name
            public TextView installButton; // Install button

            public AdViewHolder(View itemView) {
                super(itemView);
                logoImage = itemView.findViewById(R.id.ivAppLogo);
                nameText = itemView.findViewById(R.id.tvAppName);
                installButton = itemView.findViewById(R.id.installBtn);
            }
        }
    }
}
