/*
 * Information dialog whose title and body come from two string resource ids fixed at construction.
 * The no-argument constructor uses the terms strings, while subclasses pass their own pair to the
 * protected constructor. onCreateView inflates, binds and sets both texts; the close view
 * dismisses; onDestroyView releases the bindings.
 */
package com.obnetra.shemmusicapp.ui.main.dialogfragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obnetra.shemmusicapp.R;

/**
 * <pre>
 *     Purpose–
 *              Shows the app's terms and conditions (R.string.terms_text) from the drawer; the
 *              privacy policy dialog shows its own title and text the same way.
 *
 *     Referenced Layout: fragment_info_dialog.xml
 * </pre>
 */
public class TermsAndConditionsDialogFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.lblTitle)
    public TextView lblTitle;

    @BindView(R.id.lblContent)
    public TextView lblContent;

    @BindView(R.id.btnClose)
    public TextView btnClose;

    private Unbinder unbinder;
    /**
     * Each concrete class sets these in its no-argument constructor, so a dialog recreated by the
     * framework shows the same texts.
     */
    private final int titleRes, textRes;

    public TermsAndConditionsDialogFragment() {
        this(R.string.terms_title, R.string.terms_text);
    }

    protected TermsAndConditionsDialogFragment(int titleRes, int textRes) {
        // Ids rather than strings: setText resolves them against the fragment's current resources
        // when the view is created.
        this.titleRes = titleRes;
        this.textRes = textRes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        lblTitle.setText(titleRes);
        lblContent.setText(textRes);
        btnClose.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only btnClose has this listener, so any click here just closes the dialog.
        getDialog().dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; they are bound again on the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // Allows adding the dialog after the host has saved state instead of throwing, at the
            // cost of it possibly being lost on restore.
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Log.d(getClass().getName(), "Exception", e);
        }
    }

    /**
     * Full width, height wrapped to content, centred on screen, like the log-in dialogs.
     */
    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
