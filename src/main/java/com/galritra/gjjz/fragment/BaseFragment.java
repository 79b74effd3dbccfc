/*
 * Lets subclasses build their view in code through initView, ignoring the inflater and container.
 * Data loading in iniData starts only after that view has been created, so its children can
 * already be found.
 */
package com.galritra.gjjz.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The fragment's view is initView(); iniData() runs once that view exists.
 */
public abstract class BaseFragment extends Fragment {

    public abstract View initView();

    public abstract void iniData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iniData();
    }
}
