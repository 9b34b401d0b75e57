// Stand-in for UltimateRecyclerView's UltimateRecyclerviewViewHolder: the base of the list rows'
// holders (and the load-more footer's holder).
package com.marshalchen.ultimaterecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class UltimateRecyclerviewViewHolder extends RecyclerView.ViewHolder {
    public UltimateRecyclerviewViewHolder(View itemView) {
        super(itemView);
    }
}
