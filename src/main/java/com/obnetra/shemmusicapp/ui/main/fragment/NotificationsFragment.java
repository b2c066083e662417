package com.obnetra.shemmusicapp.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnetra.shemmusicapp.R;
import com.obnetra.shemmusicapp.ui.base.BaseFragment;

/**
 * Notifications screen. The API has no notification feed, so it only shows the empty state.
 */
public class NotificationsFragment extends BaseFragment {

    public NotificationsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    protected void initializeComponents() {

    }

    @Override
    protected void setListeners() {

    }
}
