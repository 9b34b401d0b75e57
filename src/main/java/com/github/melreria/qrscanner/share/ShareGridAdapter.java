/*
 * Adapter that feeds a grid of share targets, each an icon resource and a label, from a list given
 * at construction. The list is kept by reference, so getCount and getView read whatever it holds
 * at call time, and a null list shows as an empty grid. Rows are recycled through a ViewHolder
 * kept in each row view's tag, so findViewById runs only when a new row is inflated.
 */
package com.github.melreria.qrscanner.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.melreria.qrscanner.R;

import java.util.ArrayList;
import java.util.List;

public class ShareGridAdapter extends BaseAdapter {
    private List<ShareItem> items;
    private LayoutInflater inflater;

    /**
     * The icon resource id doubles as the key ShareItemClickListener switches on to pick a
     * platform, so changing it changes what a click on the item does.
     */
    public static class ShareItem {
        private String name;
        private int iconResId;

        public ShareItem(String name, int iconResId) {
            this.name = name;
            this.iconResId = iconResId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIconResId() {
            return iconResId;
        }

        public void setIconResId(int iconResId) {
            this.iconResId = iconResId;
        }
    }

    public ShareGridAdapter(Context context, ArrayList<ShareItem> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, since items carry no identity of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.share_gridview_item, null);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.textThirdName);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imgThirdLogo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(items.get(position).getName());
        holder.imageView.setImageResource(items.get(position).getIconResId());
        return convertView;
    }

    class ViewHolder {
        TextView textView;
        ImageView imageView;
    }

}
