/*
 * RecyclerView holder that keeps a generated view binding and uses its root as the item view, so
 * adapters reach child views through viewBinding.
 */
package com.lk.baselibrary.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BaseHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {

    public final V viewBinding;

    public BaseHolder(@NonNull V viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }
}
