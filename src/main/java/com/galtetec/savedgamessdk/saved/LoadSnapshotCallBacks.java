/*
 * Receives the bytes of a loaded saved game, or an error message.
 */
package com.galtetec.savedgamessdk.saved;

public interface LoadSnapshotCallBacks {
    void successful(byte[] data);
    void onError(String error);
}
