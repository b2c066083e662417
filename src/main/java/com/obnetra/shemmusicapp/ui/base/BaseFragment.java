/*
 * Gives each fragment an analytics instance, created in onCreate, and a fixed setup order. After
 * onCreateView, onViewCreated calls initializeComponents and then setListeners, so listeners can
 * rely on views that are already set up.
 */
package com.obnetra.shemmusicapp.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Base screen fragment. Subclasses inflate and bind their view in onCreateView; the hooks
 * initializeComponents and setListeners then run, in that order, from onViewCreated.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract void initializeComponents();
    protected abstract void setListeners();

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeComponents();
        setListeners();
    }

    /**
     * Casts the host activity. It returns null when the fragment is detached and throws
     * ClassCastException if the host is not a BaseActivity.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * Valid only after onCreate has set mFirebaseAnalytics.
     */
    public void TrackEvent(Bundle params, String Event_Name) {
        mFirebaseAnalytics.logEvent(Event_Name, params);
    }
}
