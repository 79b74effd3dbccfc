/*
 * Binds each category model to a grid cell, inflating itemLayoutId only when no recycled cell is
 * handed in. The adapter reads the list it was given on every call, so changes to the models, such
 * as setSelected, show the next time the grid redraws its cells.
 */
package com.galritra.gjjz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galritra.gjjz.R;
import com.galritra.gjjz.model.NewRecordGridViewModel;

import java.util.List;

/**
 * The category grid: one cell per model, showing its name; the selected cell takes the chosen
 * colours.
 */
public class NewGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<NewRecordGridViewModel> list;
    private int itemLayoutId;

    public NewGridViewAdapter(Context context, List<NewRecordGridViewModel> list, int itemLayoutId) {
        this.context = context;
        this.list = list;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
        }
        NewRecordGridViewModel model = list.get(position);
        TextView tv_name = convertView.findViewById(R.id.tv_name);
        tv_name.setText(model.getName());
        // Colour and background are both set on every bind, selected or not, so a recycled cell
        // never keeps the look of the cell it showed before.
        tv_name.setTextColor(context.getResources().getColor(model.isSelected() ? R.color.white : R.color.newcolor));
        tv_name.setBackgroundResource(model.isSelected() ? R.drawable.btn_white_line2 : R.drawable.btn_white_lines);
        return convertView;
    }
}
