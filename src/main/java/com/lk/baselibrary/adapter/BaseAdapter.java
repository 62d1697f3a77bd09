/*
 * Generic RecyclerView adapter base that holds an item list and passes each bound row its view
 * binding and item to the subclass hook. setData replaces the list without notifying the view.
 */
package com.lk.baselibrary.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

public abstract class BaseAdapter<T, V extends ViewBinding> extends RecyclerView.Adapter<BaseHolder<V>> {

    private List<T> mTList;

    protected abstract void onBindViewHolder(BaseHolder<V> holder, int position, V viewBinding, T data);

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<V> holder, int position) {
        onBindViewHolder(holder, position, holder.viewBinding, mTList.get(position));
    }

    @NonNull
    @Override
    public abstract BaseHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract int getItemLayoutResId(int viewType);

    @Override
    public int getItemCount() {
        // A list never set, or set to null, shows zero rows.
        return mTList == null ? 0 : mTList.size();
    }

    public void setData(List<T> TList) {
        mTList = TList;
    }

}
