/*
 * Singleton around IronSource's init, resume and pause calls, all passed GameConfig's current
 * activity. The activity is read at each call, so GameConfig.setActivity must come first and later
 * changes apply to the calls that follow.
 */
package com.galtetec.ironsourcsdk;

import com.galtetec.interactivesdk.config.GameConfig;
import com.galtetec.interactivesdk.utils.Utils;
import com.ironsource.mediationsdk.IronSource;

/**
 * Starts IronSource with GameConfig's activity and hands it the activity's resume and pause.
 */
public class IronSourcInit {
    private static IronSourcInit ironSourcInit;

    public static IronSourcInit getInstance() {
        if (ironSourcInit == null) {
            ironSourcInit = new IronSourcInit();
        }
        return ironSourcInit;
    }

    public void ironSourcInit(String appKey) {
        Utils.log("IS 初始化 appKey:" + appKey);
        IronSource.init(GameConfig.getActivity(), appKey);
    }

    public void onResume() {
        IronSource.onResume(GameConfig.getActivity());
    }

    public void onPause() {
        IronSource.onPause(GameConfig.getActivity());
    }
}
