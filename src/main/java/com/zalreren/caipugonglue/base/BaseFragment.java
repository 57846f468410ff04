/*
 * Gives fragments a fixed creation order: inflate the subclass's layout without attaching it, bind
 * ButterKnife fields into that view, then run init(). Because of this order, init() can already
 * use the bound views.
 */
package com.zalreren.caipugonglue.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates setLayoutId(), binds the annotated views, then calls init().
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false lets the fragment manager attach the returned view itself; attaching it
        // here would add it twice.
        View view = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    protected abstract void init();

    protected abstract int setLayoutId();

    protected abstract void lazyLoad();

    protected void refreshLoad() {
    }

    public void onEventBase(BaseMessage<String> message) {
    }
}
