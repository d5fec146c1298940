package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;

/**
 * Stand-in for Google Sign-In. The sign-in screen's result carries the account as the string
 * extras "id", "email", "displayName" and "idToken"; a result without "id" (as a cancelled
 * screen gives) is a failure with status 12501. The account is granted the scopes that the last
 * sign-in screen asked for, and is remembered until sign-out.
 */
public class GoogleSignIn {
    static GoogleSignInAccount lastAccount;
    static Scope[] askedScopes = new Scope[0];

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }

    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        return account != null && account.getGrantedScopes().containsAll(Arrays.asList(scopes));
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("id") == null) {
            return Tasks.forException(new ApiException(new Status(12501, "Sign in cancelled")));
        }
        lastAccount = new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("email"),
                data.getStringExtra("displayName"), data.getStringExtra("idToken"), askedScopes);
        return Tasks.forResult(lastAccount);
    }
}
