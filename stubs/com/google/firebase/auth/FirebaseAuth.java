package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for Firebase Auth, offline. A credential with a token signs in a user whose uid is a
 * name-based UUID of the provider and the token, so the same token gives the same uid; one
 * without a token fails.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential.token == null) {
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential has no token."));
        }
        String name = credential.getProvider() + ":" + credential.token;
        FirebaseUser user = new FirebaseUser(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString());
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    public void signOut() {
        currentUser = null;
    }
}
