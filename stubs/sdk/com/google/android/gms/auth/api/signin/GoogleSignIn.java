// Stand-in for Google Sign-In (play-services-auth): the sign-in screen's answer is the Intent handed to onActivityResult.
// Its String extras "displayName" and "email" give a signed-in account (a successful Task); without both, or with no
// Intent (cancelled), the Task fails with ApiException 12501 (SIGN_IN_CANCELLED).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String displayName = data == null ? null : data.getStringExtra("displayName");
        String email = data == null ? null : data.getStringExtra("email");
        if (displayName == null || email == null) {
            return Tasks.forException(new ApiException(new Status(12501)));
        }
        // GoogleSignInAccount's constructor (same package, play-services-base): version, id, idToken, email, displayName,
        // photoUrl, serverAuthCode, expiry (s), obfuscated id, granted scopes, given name, family name.
        return Tasks.forResult(new GoogleSignInAccount(3, email, null, email, displayName, null, null,
                System.currentTimeMillis() / 1000 + 3600, email, new ArrayList<>(), null, null));
    }
}
