package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In: the sign-in screen's intent, silent sign-in and sign-out.
 */
public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /** Start it for result; see GoogleSignIn for the result it expects. */
    public Intent getSignInIntent() {
        GoogleSignIn.askedScopes = options.getScopeArray();
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    /** Succeeds only with a remembered account that holds the scopes asked; fails with status 4 otherwise. */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.lastAccount;
        return GoogleSignIn.hasPermissions(account, options.getScopeArray()) ? Tasks.forResult(account)
                : Tasks.forException(new ApiException(new Status(4, "Sign in required")));
    }

    /** Forgets the remembered account. */
    public Task<Void> signOut() {
        GoogleSignIn.lastAccount = null;
        return Tasks.forResult(null);
    }
}
