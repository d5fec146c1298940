/*
 * Receives a save's outcome: a result string on success, or an error message.
 */
package com.galtetec.savedgamessdk.saved;

public interface SaveSnapshotCallBacks {
    void successful(String result);
    void onError(String error);
}
