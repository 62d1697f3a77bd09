/*
 * Fragment counterpart of the reflective setup: createView reads the binding and ViewModel classes
 * from the subclass's type arguments, inflates the binding and returns its root as the fragment's
 * view.
 */
package com.lk.baselibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseVMFragment<V extends ViewBinding,M extends ViewModel> extends BaseFragment{

    public  V mBinding;
    public  M mViewModel;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding and ViewModel classes are taken from the subclass's generic arguments
        Type type = getClass().getGenericSuperclass();
        Class<V> viewBindingClass;
        Class<M> viewModelClass;

        // Reflection is skipped when the subclass declares no type arguments, which leaves
        // mBinding null.
        if( type instanceof ParameterizedType){
            try {
                viewBindingClass = (Class<V>) ((ParameterizedType) type).getActualTypeArguments()[0];
                viewModelClass = (Class<M>) ((ParameterizedType)type).getActualTypeArguments()[1];
                Method inflate = viewBindingClass.getDeclaredMethod("inflate",LayoutInflater.class);
                // Inflates with the fragment's own inflater and no parent, so the passed inflater
                // and container are not used.
                mBinding = (V) inflate.invoke(null,getLayoutInflater());
                // Scoped to this fragment, so the ViewModel is separate from any held by the host
                // activity.
                mViewModel = new ViewModelProvider(this).get(viewModelClass);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return mBinding.getRoot();
    }
}
