/*
 * Opens an ad item's URL with whatever installed app handles ACTION_VIEW, using the owning
 * adapter's activity as the context. If no app can take the intent, it shows a short toast instead
 * of crashing.
 */
package com.cyrozo.customizevolumepanel.acitivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import model.AdItem;

public class MoreToolLinkFallbackListener implements View.OnClickListener {

    public final MoreToolActivity.AdAdapter owner;
    public final AdItem link;

    public MoreToolLinkFallbackListener(final MoreToolActivity.AdAdapter owner, AdItem link){
        this.owner = owner;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        // Uri.parse builds the URI from the item's URL string without checking whether it is a
        // valid link.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.getUrl()));
        try {
            owner.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles the link.
            Toast.makeText(owner.activity, "Unable to open", Toast.LENGTH_SHORT).show();
        }
    }
}
