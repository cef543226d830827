/*
 * Binds two parallel lists into item_theme rows and reuses ThemePreviewAdapter's Holder and open
 * helper, so taps start PreviewActivity the same way. The row count comes from names and drawables
 * is read at the same index, so drawables must be at least as long as names.
 */
package app.nativead;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrozo.customizevolumepanel.R;

import java.util.ArrayList;

/**
 * Named theme icons; row i opens PreviewActivity at theme 41 + i.
 */
public class ThemeIconAdapter extends RecyclerView.Adapter<ThemePreviewAdapter.Holder> {
    public final Activity activity;
    public final ArrayList<String> names;
    public final ArrayList<Drawable> drawables;

    public ThemeIconAdapter(Activity activity, ArrayList<String> names, ArrayList<Drawable> drawables) {
        this.activity = activity;
        this.names = names;
        this.drawables = drawables;
    }

    @Override
    public ThemePreviewAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemePreviewAdapter.Holder(LayoutInflater.from(activity).inflate(R.layout.item_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(ThemePreviewAdapter.Holder holder, int position) {
        holder.image.setImageDrawable(drawables.get(position));
        holder.name.setText(names.get(position));
        // position is captured when the row is bound, so row 2 opens theme 43; rebinding a reused
        // holder replaces the listener.
        holder.image.setOnClickListener(v -> ThemePreviewAdapter.open(activity, 41 + position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
