/*
 * Inflates a view binding of the subclass's VB type and returns its root as the fragment view,
 * then calls the onBindingReady hook once the view is created. When inflation throws, the error is
 * only logged and the parent's onCreateView result is used, so binding may still be null when the
 * hook runs.
 */
package com.bl.aisphhcz.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import callback.ChatCallback;
import contract.ChatListener;
import callback.ContextProvider;

import app.log.DebugLogger;

public abstract class BaseBindingFragment<VB extends ViewBinding> extends BaseFragment implements ChatCallback, ContextProvider, ChatListener {
    protected VB binding;

    public VB getBinding() {
        return binding;
    }

    /**
     * Hook for subclasses to set up views. It runs from onViewCreated, so binding has been
     * assigned by then unless inflation failed.
     */
    protected void onBindingReady() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // The binding class is resolved from this fragment's generic type argument. Subclasses
            // must therefore declare a concrete VB.
            binding = com.dylanc.viewbinding.base.ViewBindingUtil.inflateWithGeneric(this, inflater, container, false);
            return binding.getRoot();
        } catch (Exception e) {
            DebugLogger.e(e.getMessage());
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindingReady();
    }
}
