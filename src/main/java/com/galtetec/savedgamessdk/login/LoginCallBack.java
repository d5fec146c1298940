/*
 * Receives the outcome of a Google sign-in: the account, or an error message.
 */
package com.galtetec.savedgamessdk.login;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface LoginCallBack {
    void successful(GoogleSignInAccount result);
    void onError(String error);
}
