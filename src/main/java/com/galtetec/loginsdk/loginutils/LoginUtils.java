package com.galtetec.loginsdk.loginutils;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.galtetec.interactivesdk.config.GameConfig;
import com.galtetec.interactivesdk.utils.Utils;
import com.galtetec.loginsdk.callback.LoginInterfaceJson;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.Arrays;

/**
 * Google and Facebook login through Firebase Auth. The screens start on GameConfig's activity,
 * whose onActivityResult must hand every result to fireBaseonActivityResult; loginInit must run
 * before that.
 */
public class LoginUtils {
    private static LoginUtils loginUtils;
    /**
     * Request code of Google's sign-in screen, apart from the Play Games codes (291, 9003, 9004,
     * 9009) and Facebook's.
     */
    private static final int RC_SIGN_IN = 9001;
    private FirebaseAuth mAuth;
    private CallbackManager callbackManager;
    /**
     * Answers the login in progress; each googleLogin or facebookBt call replaces it.
     */
    private LoginInterfaceJson loginInterfaceJson;

    public static LoginUtils getInstance() {
        if (loginUtils == null) {
            loginUtils = new LoginUtils();
        }
        return loginUtils;
    }

    /**
     * Runs on every setActivity: each call takes a fresh callback manager and registers the
     * Facebook callback on it again.
     */
    public void loginInit() {
        mAuth = FirebaseAuth.getInstance();
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Utils.log("facebook onSuccess");
                firebaseSignIn(FacebookAuthProvider.getCredential(loginResult.getAccessToken().getToken()));
            }

            @Override
            public void onCancel() {
                error("facebook login cancel");
            }

            @Override
            public void onError(FacebookException e) {
                error(e.getMessage());
            }
        });
    }

    /** Starts Google's sign-in screen for result. */
    public void googleLogin(LoginInterfaceJson loginInterfaceJson) {
        this.loginInterfaceJson = loginInterfaceJson;
        Intent intent = GoogleSignIn.getClient(GameConfig.getActivity(), GoogleSignInOptions.DEFAULT_SIGN_IN)
                .getSignInIntent();
        GameConfig.getActivity().startActivityForResult(intent, RC_SIGN_IN);
    }

    /** Starts Facebook's login screen for result, asking to read the profile and email. */
    public void facebookBt(LoginInterfaceJson loginInterfaceJson) {
        this.loginInterfaceJson = loginInterfaceJson;
        LoginManager.getInstance().logInWithReadPermissions(GameConfig.getActivity(),
                Arrays.asList("public_profile", "email"));
    }

    /**
     * Takes Google's result for RC_SIGN_IN; every other result goes to Facebook's callback
     * manager, which ignores codes that are not its own.
     */
    public void fireBaseonActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task.isSuccessful()) {
                firebaseSignIn(GoogleAuthProvider.getCredential(task.getResult().getIdToken(), null));
            } else {
                error(task.getException().getMessage());
            }
            return;
        }
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void firebaseSignIn(AuthCredential credential) {
        mAuth.signInWithCredential(credential).addOnCompleteListener(GameConfig.getActivity(), task -> {
            if (!task.isSuccessful()) {
                error(task.getException().getMessage());
                return;
            }
            FirebaseUser user = task.getResult().getUser();
            JSONObject json = new JSONObject();
            json.put("uid", user.getUid());
            json.put("name", user.getDisplayName());
            json.put("email", user.getEmail());
            loginInterfaceJson.onfull(json.toJSONString());
        });
    }

    /** Answers onError with {"message": message}. */
    private void error(String message) {
        JSONObject json = new JSONObject();
        json.put("message", message);
        loginInterfaceJson.onError(json.toJSONString());
    }

    /** Signs the Firebase user out; Google and Facebook stay signed in. */
    public void firebaseSignOut() {
        mAuth.signOut();
    }
}
