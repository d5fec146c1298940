package com.galtetec.loginsdk.callback;

/**
 * Answers a login: onfull with the Firebase user as JSON {uid, name, email}, onError with JSON
 * {message}.
 */
public interface LoginInterfaceJson {
    void onError(String json);

    void onfull(String json);
}
