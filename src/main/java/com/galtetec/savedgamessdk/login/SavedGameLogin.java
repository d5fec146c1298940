/*
 * Signs the player in to Google with the games sign-in options plus the Drive app-folder scope
 * that saved games need, and reports the account through a LoginCallBack. signInSilently tries, in
 * order, a cached account that already holds those scopes, a silent sign-in, and finally the
 * interactive sign-in screen. The host activity must pass that screen's result into onLoginResult,
 * which answers the callback stored by the latest signInSilently call. signOut ends the session
 * without any callback.
 */
package com.galtetec.savedgamessdk.login;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.galtetec.interactivesdk.config.GameConfig;

public class SavedGameLogin {
    private static SavedGameLogin savedGameLogin;
    /**
     * Request code that tags the sign-in screen's result; onLoginResult ignores results carrying
     * any other code.
     */
    private static final int RC_SIGN_IN = 291;
    private final String TAG="SavedGameLogin";
    /**
     * Kept from the latest signInSilently call so that onLoginResult, which runs later from an
     * activity result, can report to it.
     */
    private LoginCallBack callBack;

    public static SavedGameLogin getInstance(){
        if (savedGameLogin==null){
            savedGameLogin=new SavedGameLogin();
        }
        return savedGameLogin;
    }

    private void isLogin(){
        GoogleSignIn.getLastSignedInAccount(GameConfig.getActivity());
    }
    //登陆
    public void signInSilently(final LoginCallBack loginCallBack) {
        callBack = loginCallBack;
        GoogleSignInOptions signInOption =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                        .requestScopes(Drive.SCOPE_APPFOLDER)
                        .build();

        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(
                GameConfig.getActivity());
        // Skips any sign-in request when the cached account already grants every scope in
        // signInOption, including the app folder.
        if (GoogleSignIn.hasPermissions( account,
                signInOption.getScopeArray())) {
            Log.e(TAG,"静默成功");
            loginCallBack.successful(account);
        } else {
            GoogleSignInClient signInClient = GoogleSignIn.getClient(GameConfig.getActivity(),
                    signInOption);
            // Passing the activity ties the listener to its lifecycle, so the listener is removed
            // when that activity stops.
            signInClient.silentSignIn().addOnCompleteListener(GameConfig.getActivity(),
                    new OnCompleteListener<GoogleSignInAccount>() {
                        @Override
                        public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                            if (task.isSuccessful()) {
                                GoogleSignInAccount signedInAccount = task.getResult();
                                Log.e(TAG,"静默成功");
                                loginCallBack.successful(signedInAccount);
                            } else {
                                Log.e(TAG,"静默失败"+task.getException().getMessage());
                                startSignInIntent();
                            }
                        }
                    });
        }
    }

    //拉起登陆界面
    public void startSignInIntent() {
        // This screen asks for the app folder scope too, as signInSilently does.
        GoogleSignInClient signInClient = GoogleSignIn.getClient(GameConfig.getActivity(),
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                        .requestScopes(Drive.SCOPE_APPFOLDER).build());
        Intent intent = signInClient.getSignInIntent();
        GameConfig.getActivity().startActivityForResult(intent, RC_SIGN_IN);
    }

    public void onLoginResult(int requestCode, int resultCode, Intent data){
        if (requestCode == RC_SIGN_IN) {
            // Decodes the sign-in screen's result intent into either success with an account or a
            // status whose message goes to onError.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

            if (result.isSuccess()) {
                GoogleSignInAccount signedInAccount = result.getSignInAccount();
                callBack.successful(signedInAccount);
            } else {
                String message = result.getStatus().getStatusMessage();
                callBack.onError(message);
                Log.e(TAG,"失败原因::"+result.getStatus().toString());
            }
        }
    }

    //登出
    public void signOut(){
        // Uses the plain games options, and the completion listener does nothing, so callers get
        // no signal when sign-out finishes.
        GoogleSignInClient signInClient = GoogleSignIn.getClient(GameConfig.getActivity(),
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        signInClient.signOut().addOnCompleteListener(GameConfig.getActivity(),
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                    }
                });
    }
}
