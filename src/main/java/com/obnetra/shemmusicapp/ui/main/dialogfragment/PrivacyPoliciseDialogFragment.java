package com.obnetra.shemmusicapp.ui.main.dialogfragment;

import com.obnetra.shemmusicapp.R;

/**
 * Shows the app's privacy policy (R.string.privacy_text) from the drawer, as the terms dialog does.
 */
public class PrivacyPoliciseDialogFragment extends TermsAndConditionsDialogFragment {

    public PrivacyPoliciseDialogFragment() {
        super(R.string.privacy_title, R.string.privacy_text);
    }
}
