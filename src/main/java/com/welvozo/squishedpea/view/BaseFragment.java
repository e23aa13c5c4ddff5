package com.welvozo.squishedpea.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

/**
 * The base of the app's screens. Each subclass passes its binding's inflate function (`XBinding::inflate`);
 * the binding is made in onCreateView and dropped in onDestroyView, so `_binding` is null
 * outside the view's lifetime and `binding` is only valid inside it.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    private final Function3<LayoutInflater, ViewGroup, Boolean, T> bindingInflater;

    @Nullable
    private T binding;

    public BaseFragment(@NonNull Function3<LayoutInflater, ViewGroup, Boolean, T> bindingInflater) {
        this.bindingInflater = bindingInflater;
    }

    /** The binding while the view exists, else null. */
    @Nullable
    public T get_binding() {
        return binding;
    }

    public void set_binding(@Nullable T value) {
        binding = value;
    }

    /** The binding; only valid between onCreateView and onDestroyView. */
    @NonNull
    public T getBinding() {
        if (binding == null) {
            throw new IllegalStateException("binding is only valid while the view exists");
        }
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = bindingInflater.invoke(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
