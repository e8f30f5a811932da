// Stand-in for sectioned-recyclerview's SectionedRecyclerViewAdapter: the served build targets the
// old support library, this one is on androidx RecyclerView.
package com.afollestad.sectionedrecyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays each section out as its header followed by its items. A section with no items is hidden,
 * header too. Footers are never laid out, so onBindFooterViewHolder is not called.
 */
public abstract class SectionedRecyclerViewAdapter<VH extends SectionedViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Negative, so they differ from the non-negative item view types of subclasses.
     */
    protected static final int VIEW_TYPE_HEADER = -2;
    protected static final int VIEW_TYPE_ITEM = -1;

    public abstract int getSectionCount();

    public abstract int getItemCount(int section);

    public abstract void onBindHeaderViewHolder(VH holder, int section, boolean expanded);

    public abstract void onBindViewHolder(VH holder, int section, int relativePosition, int absolutePosition);

    public abstract void onBindFooterViewHolder(VH holder, int section);

    public int getItemViewType(int section, int relativePosition, int absolutePosition) {
        return VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += rowCount(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] place = locate(position);
        return place[1] < 0 ? VIEW_TYPE_HEADER : getItemViewType(place[0], place[1], position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int[] place = locate(position);
        if (place[1] < 0) {
            onBindHeaderViewHolder(holder, place[0], true);
        } else {
            onBindViewHolder(holder, place[0], place[1], position);
        }
    }

    /**
     * Returns the section of an adapter position and the item's place in it, -1 for the header.
     */
    private int[] locate(int position) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int end = start + rowCount(section);
            if (position < end) {
                return new int[]{section, position - start - 1};
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("No item at " + position);
    }

    /**
     * The rows a section takes: its header and its items, none when it has no items.
     */
    private int rowCount(int section) {
        int items = getItemCount(section);
        return items == 0 ? 0 : 1 + items;
    }
}
