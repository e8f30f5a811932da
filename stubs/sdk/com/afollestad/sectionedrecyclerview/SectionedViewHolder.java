// Stand-in for sectioned-recyclerview's SectionedViewHolder: the served build targets the old
// support library, this one is on androidx RecyclerView.
package com.afollestad.sectionedrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SectionedViewHolder extends RecyclerView.ViewHolder {

    public SectionedViewHolder(View itemView) {
        super(itemView);
    }
}
