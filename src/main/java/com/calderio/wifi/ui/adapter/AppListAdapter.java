/*
 * Shows a list of Programe entries, each as a row with a name and an icon, in a RecyclerView that
 * uses twowayview's StaggeredGridLayoutManager. onCreateViewHolder inflates item_app_layout into a
 * MyHolder. onBindViewHolder first sizes the row through setItemLayout, then fills in the text and
 * the background. The list is kept by reference, so callers that change it must notify the adapter
 * themselves.
 */
package com.calderio.wifi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalia.uicommon.utils.DimensionUtils;
import com.calderio.wifi.R;
import com.calderio.wifi.entity.Programe;

import java.util.List;

import org.lucasr.twowayview.widget.StaggeredGridLayoutManager;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<Programe> programs;

    public AppListAdapter(Context context, List<Programe> programs) {
        this.context = context;
        this.programs = programs;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_layout, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        setItemLayout(holder,position);

        ((MyHolder) holder).name.setText(programs.get(position).getName());
        // An entry with no icon falls back to the default drawable. Setting it explicitly matters
        // because holders are recycled and would otherwise keep the previous entry's icon.
        if(programs.get(position).getIcon()!=null){
            ((MyHolder) holder).icon.setBackground(programs.get(position).getIcon());
        }else{
            ((MyHolder) holder).icon.setBackgroundResource(R.drawable.app_icon_default);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return programs != null && programs.size() > 0 ? programs.size() : 0;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView icon;

        public MyHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.app_icon);
            name = view.findViewById(R.id.app_name);
        }
    }

    /**
     * The cast requires the RecyclerView to use twowayview's StaggeredGridLayoutManager. Each row
     * gets a span of 2 and a fixed height of 60dp converted to pixels for the given context.
     */
    private void setItemLayout(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
        layoutParams.height = DimensionUtils.dp2px(context,60*1.0);
        layoutParams.span = 2;
        itemView.setLayoutParams(layoutParams);
    }
}
