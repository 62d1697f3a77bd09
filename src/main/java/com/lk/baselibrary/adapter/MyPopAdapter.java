package com.lk.baselibrary.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lk.baselibrary.R;

import java.util.List;

/**
 * Adapter for a popup list of strings with one highlighted row. selectType marks the row whose
 * text view is set selected, clicks report their position to the listener, and setPosition moves
 * the highlight and redraws.
 */
public class MyPopAdapter extends RecyclerView.Adapter<MyPopAdapter.MyViewHolder> {
    private static final String TAG = MyPopAdapter.class.getName();
    private final List<String> types;
    private final Context context;
    /**
     * Starts at 0, so the first row is highlighted until setPosition is called.
     */
    private int selectType = 0;
    private AtItemClickListener atItemClickListener;

    public void setAtItemClickListener(AtItemClickListener atItemClickListener) {
        this.atItemClickListener = atItemClickListener;
    }

    public MyPopAdapter(List<String> types, Context context) {
        this.types = types;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.my_pop_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Log.i(TAG, "===onBindViewHolder===");
        Log.i(TAG, "onBindViewHolder --- selectType = " + selectType);
        Log.i(TAG, "onBindViewHolder --- position = " + position);
        //设置当前条目的背景
        holder.textView.setSelected(selectType == position);
        //设置文本
        holder.textView.setText(types.get(position));
        //设置条目点击事件
        holder.textView.setOnClickListener(v -> {
            if (atItemClickListener != null) {
                atItemClickListener.itemClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return types.size();
    }

    public void setPosition(int position) {
        // Rebinds every row because both the old and the new selected rows change; a value outside
        // the list leaves no row highlighted.
        selectType = position;
        //刷新适配器（不建议使用）
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position.
        return position;
    }

    public interface AtItemClickListener {
        /**
         * item被点击
         */
        void itemClick(int position);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        /**
         * 加载item布局
         */
        public MyViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_context);
        }
    }
}
