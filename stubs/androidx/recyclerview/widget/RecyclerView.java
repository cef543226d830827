// Stand-in for androidx RecyclerView: a scrolling column that creates and binds a row for every item (no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    public static final int VERTICAL = 1;

    final LinearLayout list;
    LayoutManager layout;
    Adapter adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        fill();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        fill();
    }

    public void setItemAnimator(DefaultItemAnimator animator) {
    }

    // Rebuilds all rows; items are laid in rows of the layout manager's span count.
    @SuppressWarnings("unchecked")
    void fill() {
        // Every change rebuilds every row at once, where the library binds only the rows on screen
        // and reuses them.
        list.removeAllViews();
        if (adapter == null || layout == null) {
            return;
        }
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (i % layout.span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(layout.span);
                list.addView(row);
            }
            // The parent passed is the row, not the RecyclerView as in the library, and the view
            // type is always 0.
            ViewHolder holder = adapter.onCreateViewHolder(row, 0);
            adapter.onBindViewHolder(holder, i);
            View item = holder.itemView;
            ViewGroup.LayoutParams p = item.getLayoutParams();
            LinearLayout.LayoutParams params = p instanceof LinearLayout.LayoutParams
                    ? (LinearLayout.LayoutParams) p : new LinearLayout.LayoutParams(-1, -2);
            if (layout.span > 1) {
                params.width = 0;
                params.weight = 1;
            }
            row.addView(item, params);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.fill();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        final int span;

        LayoutManager(int span) {
            this.span = span;
        }
    }
}
