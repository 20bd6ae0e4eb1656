/*
 * Stand-in for the support library's RecyclerView, which the framework lacks: a small grid that
 * makes one view per adapter item (no recycling) and lays them out as squares in the layout
 * manager's columns, each inset by the item decorations.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {

    private Adapter adapter;
    private int spanCount = 1;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<ItemDecoration>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; the real RecyclerView uses the flag to optimize for adapter changes that leave
     * its size fixed.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        spanCount = layoutManager.spanCount;
        requestLayout();
    }

    /** addItemDecoration */
    public void a(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder, always of view type 0, is made for each item; the real RecyclerView
            // recycles holders and asks for each item's view type.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = width / spanCount;
        int rows = (getChildCount() + spanCount - 1) / spanCount;
        setMeasuredDimension(width, rows * cell);
        Rect offsets = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            itemOffsets(offsets, child);
            child.measure(MeasureSpec.makeMeasureSpec(cell - offsets.left - offsets.right, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell - offsets.top - offsets.bottom, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = getMeasuredWidth() / spanCount;
        Rect offsets = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            itemOffsets(offsets, child);
            int left = (i % spanCount) * cell + offsets.left;
            int top = (i / spanCount) * cell + offsets.top;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    private void itemOffsets(Rect offsets, View child) {
        offsets.setEmpty();
        Rect itemOffsets = new Rect();
        for (ItemDecoration decoration : decorations) {
            decoration.getItemOffsets(itemOffsets, child, this);
            offsets.left += itemOffsets.left;
            offsets.top += itemOffsets.top;
            offsets.right += itemOffsets.right;
            offsets.bottom += itemOffsets.bottom;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /**
         * Rebuilds at once; the real adapter defers rebinding to the next layout pass.
         */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
            outRect.setEmpty();
        }
    }
}
