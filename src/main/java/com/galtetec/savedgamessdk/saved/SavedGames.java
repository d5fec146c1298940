/*
 * Loads and saves one Play Games saved game, held as a byte array, for the signed-in player. Both
 * paths start with loadSnapshots, which opens the snapshot named by saveName, creating it if
 * missing, and stores the opened snapshot in currentSnapshot. A load then discards it and hands
 * the bytes to a LoadSnapshotCallBacks, while a save writes new bytes, a cover image and a
 * description into it and commits through writeSnapshots. Because commit and discard both close
 * the snapshot, each operation reopens it first. A saves picker with a handler that records the
 * chosen name, and a manual conflict resolver with a retry limit, are also here.
 */
package com.galtetec.savedgamessdk.saved;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.galtetec.interactivesdk.config.GameConfig;
import com.galtetec.interactivesdk.utils.Utils;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Random;

//SavedGames类
public class SavedGames {
    /**
     * Request code that tags the saved-games picker launched by showSavedGamesUI.
     */
    private static final int RC_SAVED_GAMES = 9009;
    // Number of times to retry a snapshot conflict resolution before giving up.
    private static final int MAX_SNAPSHOT_RESOLVE_RETRIES = 10;
    /**
     * One shared instance, so currentSnapshot is shared by every load and save.
     */
    private static SavedGames savedGames;
    /**
     * Fixed snapshot name opened by loadSnapshots for every load and save.
     */
    private final String saveName = "Save";
    /**
     * Name chosen through the picker: the selected save's unique name, or a new random one, set by
     * onGamesResult.
     */
    private String mCurrentSaveName = "snapshotTemp";
    /**
     * Set by each open in loadSnapshots and committed by writeSnapshots or discarded by
     * loadSnapshot; either closes it, so each write needs a fresh open first.
     */
    private Snapshot currentSnapshot;
    private final String TAG="savedGames";

    /**
     * Lazily creates the shared instance; because currentSnapshot is shared, overlapping loads or
     * saves can overwrite each other's open snapshot.
     */
    public static SavedGames getInstance() {
        if (savedGames == null) {
            savedGames = new SavedGames();
        }
        return savedGames;
    }

    //弹出存档界面
    private void showSavedGamesUI() {
        SnapshotsClient snapshotsClient = Games.getSnapshotsClient(GameConfig.getActivity(), GoogleSignIn.getLastSignedInAccount(GameConfig.getActivity()));
        // The picker lists at most five saves, and the two true flags let it offer both adding a
        // new save and deleting one.
        int maxNumberOfSavedGamesToShow = 5;
        Task<Intent> intentTask = snapshotsClient.getSelectSnapshotIntent(
                "See My Saves", true,
                true, maxNumberOfSavedGamesToShow);
        intentTask.addOnSuccessListener(new OnSuccessListener<Intent>() {
            @Override
            public void onSuccess(Intent intent) {
                // The picker's choice comes back under RC_SAVED_GAMES, and onGamesResult reads the
                // chosen save from that intent.
                GameConfig.getActivity().startActivityForResult(intent, RC_SAVED_GAMES);
            }
        });
    }

    private void onGamesResult(int requestCode, int resultCode, Intent intent) {
        // A null intent leaves mCurrentSaveName unchanged.
        if (intent == null) {
            return;
        }
        if (intent.hasExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA)) {
            SnapshotMetadata snapshotMetadata = intent.getParcelableExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA);
            // An existing save was picked, so its unique name becomes the current name.
            mCurrentSaveName = snapshotMetadata.getUniqueName();
        } else if (intent.hasExtra(SnapshotsClient.EXTRA_SNAPSHOT_NEW)) {
            // The add option was chosen, so a new name is built from the fixed prefix and a random
            // number.
            mCurrentSaveName = "snapshotTemp-" + (new BigInteger(281, new Random()).toString(13));
        }
    }

    //上传存档数据
    private Task<SnapshotMetadata> writeSnapshots(byte[] data, Bitmap coverImage, String desc) {
        // Set the data payload for the snapshot.
        currentSnapshot.getSnapshotContents().writeBytes(data);
        // The cover image and description are applied to the snapshot's metadata on commit;
        // currentSnapshot must have been opened by loadSnapshots just before, which the
        // writeSnapshot path ensures.
        SnapshotMetadataChange metadataChange = new SnapshotMetadataChange.Builder()
                .setCoverImage(coverImage)
                .setDescription(desc)
                .build();
        final SnapshotsClient snapshotsClient =
                Games.getSnapshotsClient(GameConfig.getActivity(),
                        GoogleSignIn.getLastSignedInAccount(GameConfig.getActivity()));
        Log.e(TAG,"开始提交保存");
        // Closes currentSnapshot; writing again needs a new open.
        return snapshotsClient.commitAndClose(currentSnapshot, metadataChange);
    }

    //上传存档数据回调
    public void writeSnapshot(byte[] data, Bitmap coverImage, String description, SaveSnapshotCallBacks saveSnapshotCallBacks) {
        // Every save reopens the snapshot first so currentSnapshot holds an open snapshot.
        loadSnapshot(data, coverImage, description, saveSnapshotCallBacks);
    }
    //写入到存档
    private void loadSnapshot(byte[] data, Bitmap coverImage, String description, SaveSnapshotCallBacks saveSnapshotCallBacks) {
                    // A failed reopen is reported as the save's error.
                    loadSnapshots().addOnSuccessListener(new OnSuccessListener<byte[]>() {
                        @Override
                        public void onSuccess(byte[] bytes) {
                            Utils.log("重新获取存档成功");
                            // The bytes just read are not used here; the reopen only matters
                            // because it leaves currentSnapshot open before saveSnapshot writes
                            // over it.
                            saveSnapshot(data, coverImage, description,saveSnapshotCallBacks);
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Utils.log("重新获取存档失败");
                            saveSnapshotCallBacks.onError(e.getMessage());
                        }
                    });
    }

    private void saveSnapshot(byte[] data, Bitmap coverImage, String description, SaveSnapshotCallBacks saveSnapshotCallBacks){
        // Reports success with the fixed string "yes" once commitAndClose finishes, or passes on
        // the commit failure's message.
        writeSnapshots(data, coverImage, description).addOnSuccessListener(new OnSuccessListener<SnapshotMetadata>() {
            @Override
            public void onSuccess(SnapshotMetadata snapshotMetadata) {
                Log.e(TAG,"存档成功");
                saveSnapshotCallBacks.successful("yes");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.e(TAG,"存档失败");
                saveSnapshotCallBacks.onError(e.getMessage());
            }
        });
    }

    private Task<byte[]> loadSnapshots() {
        SnapshotsClient snapshotsClient = Games.getSnapshotsClient(GameConfig.getActivity(), GoogleSignIn.getLastSignedInAccount(GameConfig.getActivity()));
        // With createIfNotFound set, a first open creates the save instead of failing because it
        // is missing.
        boolean createIfNotFound = true;
        // Let the service keep the most recently modified snapshot on conflict.
        int conflictPolicy = SnapshotsClient.RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED;

        // Open the saved game using its name.
        return snapshotsClient.open(saveName, createIfNotFound, conflictPolicy)
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // This listener only logs; the continuation below still runs, and its
                        // getResult call rethrows the open failure, so the returned task fails
                        // too.
                        Log.e(TAG, "Error while opening Snapshot.1234", e);
                    }
                }).continueWith(new Continuation<SnapshotsClient.DataOrConflict<Snapshot>, byte[]>() {
                    @Override
                    public byte[] then(@NonNull Task<SnapshotsClient.DataOrConflict<Snapshot>> task) throws Exception {
                        Snapshot snapshot = task.getResult().getData();
                        // The snapshot is stored before it is read, so it stays referenced for the
                        // discard or commit that follows, even if the read fails.
                        currentSnapshot=snapshot;
                        try {
                            Log.e(TAG,"yes"+snapshot.getSnapshotContents().readFully().length+"::::");
                            // Extract the raw data from the snapshot.
                            return snapshot.getSnapshotContents().readFully();
                        } catch (IOException e) {
                            Log.e(TAG, "Error while reading Snapshot. 123", e);
                            // A read error fails the task.
                            throw e;
                        }
                    }
                });
    }

    //加载存档
    public void loadSnapshot(LoadSnapshotCallBacks loadSnapshotCallBacks) {
        loadSnapshots().addOnSuccessListener(new OnSuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                // Nothing is written after a load, so the opened snapshot is discarded.
                Games.getSnapshotsClient(GameConfig.getActivity(), GoogleSignIn.getLastSignedInAccount(GameConfig.getActivity())).discardAndClose(currentSnapshot);
                loadSnapshotCallBacks.successful(bytes);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Any open or read failure is reported with the fixed message "no", not the
                // exception's text.
                loadSnapshotCallBacks.onError("no");
            }
        });
    }

    //手动解决冲突 处理进度调用
    private Task<Snapshot> processSnapshotOpenResult(SnapshotsClient.DataOrConflict<Snapshot> result, final int retryCount) {

        // A conflict-free result is wrapped in an already completed task, so both branches return
        // a Task<Snapshot>.
        if (!result.isConflict()) {
            // There was no conflict, so return the result of the source.
            TaskCompletionSource<Snapshot> source = new TaskCompletionSource<>();
            source.setResult(result.getData());
            return source.getTask();
        }

        // There was a conflict.  Try resolving it.
        SnapshotsClient.SnapshotConflict conflict = result.getConflict();
        Snapshot snapshot = conflict.getSnapshot();
        Snapshot conflictSnapshot = conflict.getConflictingSnapshot();

        // Resolve between conflicts by selecting the newest of the conflicting snapshots.
        Snapshot resolvedSnapshot = snapshot;

        // The newer of the two by last-modified time wins, and on equal times the base snapshot is
        // kept. Example: 1000 against 2000 picks conflictSnapshot.
        if (snapshot.getMetadata().getLastModifiedTimestamp()
                < conflictSnapshot.getMetadata().getLastModifiedTimestamp()) {
            resolvedSnapshot = conflictSnapshot;
        }
        SnapshotsClient snapshotsClient = Games.getSnapshotsClient(GameConfig.getActivity(), GoogleSignIn.getLastSignedInAccount(GameConfig.getActivity()));
        return snapshotsClient.resolveConflict(conflict.getConflictId(), resolvedSnapshot)
                .continueWithTask(new Continuation<SnapshotsClient.DataOrConflict<Snapshot>, Task<Snapshot>>() {
                    @Override
                    public Task<Snapshot> then(@NonNull Task<SnapshotsClient.DataOrConflict<Snapshot>> task)
                            throws Exception {
                        // Resolving the conflict may cause another conflict,
                        // so recurse and try another resolution.
                        if (retryCount < MAX_SNAPSHOT_RESOLVE_RETRIES) {
                            return processSnapshotOpenResult(task.getResult(), retryCount + 1);
                        } else {
                            // With a start count of 0, counts 0 through 9 recurse, so the call at
                            // count 10 resolves once more and then fails the task here, giving up
                            // to 11 resolutions in all.
                            throw new Exception("Could not resolve snapshot conflicts");
                        }
                    }
                });
    }
}
