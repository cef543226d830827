package com.cyrozo.customizevolumepanel.acitivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import model.AdItem;

public class MoreToolLinkListener implements View.OnClickListener {
    public final MoreToolActivity.AdAdapter owner;
    public final AdItem link;

    public MoreToolLinkListener(final MoreToolActivity.AdAdapter owner, AdItem link){
        this.owner = owner;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.getUrl()));
        try {
            // startActivity throws ActivityNotFoundException when no activity matches, and the
            // catch below handles that.
            owner.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles the link.
            Toast.makeText(owner.activity, "Unable to open", Toast.LENGTH_SHORT).show();
        }
    }
}
