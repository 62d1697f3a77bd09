/*
 * Base activity that builds its view binding and ViewModel by reflection from the two type
 * arguments a subclass declares. It sets the binding root as the content view, then calls
 * initView, initData and initViewObservable in that order. Density adaptation is also queued each
 * time resources are requested.
 */
package com.lk.baselibrary.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import me.jessyan.autosize.AutoSizeCompat;

public abstract class BaseVMActivity<V extends ViewBinding,M extends ViewModel> extends BaseActivity{

    public V mBinding;
    public M mViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding and ViewModel classes are taken from the subclass's generic arguments
        Type type = getClass().getGenericSuperclass();
        Class<V> viewBindingClass;
        Class<M> viewModelClass;
        try {
            viewBindingClass = (Class<V>) ((ParameterizedType) type).getActualTypeArguments()[0];
            viewModelClass = (Class<M>) ((ParameterizedType)type).getActualTypeArguments()[1];
            // Generated bindings expose a static inflate(LayoutInflater), hence the null receiver
            // passed to invoke.
            Method inflate = viewBindingClass.getDeclaredMethod("inflate",LayoutInflater.class);
            mBinding = (V) inflate.invoke(null,getLayoutInflater());
            mViewModel = new ViewModelProvider(this).get(viewModelClass);
        }catch (Exception e){
            e.printStackTrace();
        }
        // If reflection failed, nothing is shown and none of the init hooks run; a failed
        // ViewModel lookup alone still lets them run with mViewModel null.
        if(null == mBinding) return;
        setContentView(mBinding.getRoot());
        initView();
        initData();
        initViewObservable();
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }



    @Override
    public boolean hasTitleLeftOnClick() {
        return true;
    }

    @Override
    public Resources getResources() {
        // The conversion is posted rather than run inline, so it happens on a later main-loop
        // turn, once per call.
        new Handler(Looper.getMainLooper()).post(() -> AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources()));
        return super.getResources();
    }

    public abstract void initView();

    public abstract void initData();


    /**
     * Optional last hook, empty by default, called after initData.
     */
    public void initViewObservable(){

    }

}
