/*
 * Implements the SDK facade on the Galtetec libraries: Google Play billing for charges,
 * subscriptions, purchase queries and consumption, AdMob rewarded video with optional Pangle,
 * Appsflyer and Umeng event tracking, and Google and Facebook login. Each public request method
 * fills a null sdkType or adType with a default, dispatches on that key, and reports an unknown
 * key with logError. Library listeners are adapted to the caller's callback, with code 0 for
 * success and either the library's response code or 1 for failure. Purchases become OrderBean
 * objects through toOrder.
 */
package com.galderen.sdk;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.galderen.sdk.bean.OrderBean;
import com.galderen.sdk.bean.ReqChargeBean;
import com.galderen.sdk.bean.ReqConsumeBean;
import com.galderen.sdk.bean.ReqPlayAdBean;
import com.galderen.sdk.bean.ReqTrackEvent;
import com.galderen.sdk.bean.ReqTrackEventChargeValidate;
import com.galderen.sdk.bean.ReqTrackEventPurchase;
import com.galderen.sdk.bean.RspPlayAdBean;
import com.galderen.sdk.bean.SDKConfigBean;
import com.galderen.sdk.callback.Callback2;
import com.galderen.sdk.callback.Callback3;
import com.galtetec.admobsdk.admobInit.AdmobInit;
import com.galtetec.admobsdk.admobUtils.AdmobUtils;
import com.galtetec.admobsdk.callBack.AdRewardedCallBack;
import com.galtetec.appsflyersdk.callback.PlayCallback;
import com.galtetec.appsflyersdk.init.AppsflyerInit;
import com.galtetec.googleplaysdk.callback.ConsumptionInterface;
import com.galtetec.googleplaysdk.callback.PlayInterface;
import com.galtetec.googleplaysdk.callback.PurchasesResultInterface;
import com.galtetec.googleplaysdk.utils.GooglePlayUtils;
import com.galtetec.interactivesdk.config.GameConfig;
import com.galtetec.interactivesdk.utils.Utils;
import com.galtetec.loginsdk.callback.LoginInterfaceJson;
import com.galtetec.loginsdk.loginutils.LoginUtils;
import com.galtetec.umengsdk.init.UmInit;

import java.util.ArrayList;
import java.util.List;

/**
 * Backed by the Galtetec libraries. setActivity must run before init, because the init steps
 * call activity.getApplication() and would throw NullPointerException on a null activity.
 */
public class SDKGaltetec extends SDK {
    @Override
    public void init(SDKConfigBean config) {
        // super.init must run first, since every following step reads this.config.
        super.init(config);
        // The same debug value switches this class's logDebug and the library's GameConfig
        // logging.
        setDebug(this.config.debug);
        GameConfig.setDebug(this.config.debug);
        // Each init step returns early when its app id is null, so a config can turn any of these
        // services off by leaving its id out.
        initAdmob();
        initAppsflyer();
        initUmeng();
    }

    private void initFirebase() {
        // Runs from setActivity, not init, so the login helper is set up as soon as the activity
        // is known.
        LoginUtils.getInstance().loginInit();
    }

    private void initAdmob() {
        // Without an AdMob app id, Pangle is skipped as well, since its setup comes after this
        // return.
        if (config.AdmobAppId == null) return;

        AdmobInit.getInstance().admobInit()
                .rewardVideoAdId(this.config.AdRewardVideoId)
                .isInit(this.config.app_key)
                .isRewardVideoAdId(this.config.placementname);

        AdmobInit.getInstance().setParallel(this.config.AdCacheNum);

        // Pangle is optional on top of AdMob: a null PangleAppId keeps only the AdMob setup above.
        if (this.config.PangleAppId == null) return;

        logInfo("initAdmob using pangle");
        AdmobInit.getInstance().TTadInit(
                this.config.PangleAppId,
                this.config.PangleAppName,
                activity.getApplication());
    }

    private void initAppsflyer() {
        if (config.AppflyerAppId == null) return;
        logInfo("init Appsflyer");
        AppsflyerInit.getInstance().init(activity.getApplication(), config.AppflyerAppId);
    }

    private void initUmeng() {
        if (config.UmengAppId == null) return;
        logInfo("init Umeng");
        UmInit.getInstance().init(activity.getApplication(),config.UmengAppId,config.UmengChannel);
    }

    public void setActivity(Activity activity) {
        super.setActivity(activity);
        // GameConfig gets the same activity before initFirebase runs, and googlePlay later reads
        // it back through GameConfig.getActivity.
        GameConfig.setActivity(activity);
        initFirebase();
    }

    public void charge(ReqChargeBean bean, Callback3<Integer, String, OrderBean> callback) {
        // A request without sdkType means Google Play; the default is written back into the bean,
        // so the caller's object is changed.
        if (bean.sdkType == null) bean.sdkType = SDKConstant.SDKGooglePlay;
        if (SDKConstant.SDKGooglePlay.equals(bean.sdkType)) {
            googlePlay(bean.productId, GooglePlayUtils.INAPP, callback,bean.payload);
        } else {
            logError(String.format("charge, unhandle sdkType=%s", bean.sdkType));
            // Any other sdkType is answered with code 1, the text unhandle and no order; callback
            // must be non-null on this path, since it is invoked without a check.
            callback.invoke(1, "unhandle", null);
        }
    }

    public void subscribe(ReqChargeBean bean, Callback3<Integer, String, OrderBean> callback) {
        if (bean.sdkType == null) bean.sdkType = SDKConstant.SDKGooglePlay;
        if (SDKConstant.SDKGooglePlay.equals(bean.sdkType)) {
            // Same flow as charge, but passes the SUBS product type to Google Play instead of
            // INAPP.
            googlePlay(bean.productId, GooglePlayUtils.SUBS, callback,bean.payload);
        } else {
            logError(String.format("subscribe, unhandle sdkType=%s", bean.sdkType));
            callback.invoke(1, "unhandle", null);
        }
    }

    public void queryPurchases(ReqChargeBean bean, Callback3<Integer, String, List<OrderBean>> callback) {
        if (bean.sdkType == null) bean.sdkType = SDKConstant.SDKGooglePlay;
        if (SDKConstant.SDKGooglePlay.equals(bean.sdkType)) {
            // The bean only picks the backend here; the query itself takes no product id or type
            // from it.
            queryPurchases( callback);
        } else {
            logError(String.format("queryPurchase, unhandle sdkType=%s", bean.sdkType));
            callback.invoke(1, "unhandle", null);
        }
    }
    public void consumePurchase(ReqConsumeBean bean, Callback3<Integer, String, String> callback) {
        if (bean.sdkType == null) bean.sdkType = SDKConstant.SDKGooglePlay;
        if (SDKConstant.SDKGooglePlay.equals(bean.sdkType)) {
            // Only the purchase token from the bean is used for consumption.
            googlePlayConsume(bean.token, callback);
        } else {
            logError(String.format("consumePurchase, unhandle sdkType=%s", bean.sdkType));
            callback.invoke(1, "unhandle", null);
        }
    }

    public OrderBean toOrder(Purchase purchase)
    {
        OrderBean orderBean = new OrderBean();
        orderBean.orderId = purchase.getOrderId();
        orderBean.productId = purchase.getSku();
        orderBean.purchaseToken = purchase.getPurchaseToken();
        orderBean.purchaseTime = purchase.getPurchaseTime();
        orderBean.purchaseState = purchase.getPurchaseState();
        orderBean.packageName = purchase.getPackageName();
        orderBean.acknowledged = purchase.isAcknowledged();
        orderBean.payload = purchase.getAccountIdentifiers().getObfuscatedAccountId();
        orderBean.json = purchase.getOriginalJson();
        orderBean.signin = purchase.getSignature();
        return orderBean;
    }

    private void googlePlay(String productId, String type, Callback3<Integer, String, OrderBean> callback,String payload) {
        // The activity comes from GameConfig, set in setActivity, rather than this.activity; the
        // payload goes to the library as the last argument.
        GooglePlayUtils.googlePlay(GameConfig.getActivity(), productId, type, new PlayInterface() {
            @Override
            public void succNotVerified(Purchase purchase) {
            }

            @Override
            public void fail(int responseCode, String error) {
                // Failures are always logged, while the callback is optional: a null callback just
                // drops the result.
                logError(String.format("charge, fail, productId=%s, type=%s, payload=%s, code=%s, msg=%s",
                        productId, type, payload, responseCode, error));

                if (callback != null) {
                    // The library's own responseCode is passed through, so a failed charge can
                    // report codes other than 1.
                    callback.invoke(responseCode, error, null);
                }
            }

            @Override
            public void succ(Purchase purchase) {
                logInfo(String.format("charge, succ, %s", purchase.getOriginalJson()));
                OrderBean orderBean = toOrder(purchase);
                if (callback != null) {
                    // Success is code 0 with an empty message and the converted order.
                    callback.invoke(0, "", orderBean);
                }
            }
        }, payload);
    }

    private void queryPurchases(Callback3<Integer, String, List<OrderBean>> callback) {
        GooglePlayUtils.queryPurchasesList(new PurchasesResultInterface() {
            @Override
            public void onBillingSetupFinished(List<Purchase> purchases) {
                // An empty purchase list still succeeds with code 0 and is serialized by the
                // bridge as an empty JSON array.
                List<OrderBean> orderBeans = new ArrayList<>();
                for (Purchase purchase : purchases)
                {
                    orderBeans.add(toOrder(purchase));
                }
                callback.invoke(0,"", orderBeans);
            }

            @Override
            public void onError(String error) {
                logError(String.format("queryPurchases, onError=%s", error));
                // Query errors always use code 1 with the library's message.
                callback.invoke(1, error, null);
            }
        });
    }

    private void googlePlayConsume(String token, Callback3<Integer, String, String> callback) {
        GooglePlayUtils.consumption(token, new ConsumptionInterface() {
            @Override
            public void successful() {
                // Success carries no third value, only code 0 and an empty message.
                callback.invoke(0, "", null);
            }

            @Override
            public void onError(String error) {
                callback.invoke(1, error, null);
            }
        });
    }

    public void pauseAd() {
        // Both ad lifecycle calls use this.activity, so they depend on setActivity having run.
        AdmobInit.getInstance().onPause(activity);
    }

    public void resumeAd() {
        AdmobInit.getInstance().onResume(activity);
    }

    public void loadAd(ReqPlayAdBean bean) {
        // Rewarded video is the only ad type handled; a null adType defaults to it.
        if (bean.adType == null) bean.adType = SDKConstant.AdRewardVideo;
        if (SDKConstant.AdRewardVideo.equals(bean.adType)) {
            // Loading uses the same AdRewardVideoId from config as playing and the cache check.
            AdmobUtils.loadRewardedVideoAd(config.AdRewardVideoId);
        } else {
            logError(String.format("loadAd, unhandle, adType=%s", bean.adType));
        }
    }

    public void playAd(ReqPlayAdBean bean, Callback3<Integer, String, RspPlayAdBean> callback) {
        if (bean.adType == null) bean.adType = SDKConstant.AdRewardVideo;
        if (SDKConstant.AdRewardVideo.equals(bean.adType)) {
            playerRewardVideoAd(callback);
        } else {
            // For any other adType only an error is logged, and the callback is not invoked.
            logError(String.format("playAd, unhandle, adType=%s", bean.adType));
        }
    }

    public boolean isAdCached(ReqPlayAdBean bean) {
        if (bean.adType == null) bean.adType = SDKConstant.AdRewardVideo;
        if (SDKConstant.AdRewardVideo.equals(bean.adType)) {
            // The answer comes straight from the AdMob helper for the configured rewarded id;
            // every other type falls through to false.
            return AdmobUtils.queryCashRewardVideoA(config.AdRewardVideoId);
        } else {
            logError(String.format("isAdCached, unhandle, adType=%s", bean.adType));
        }
        return false;
    }

    /**
     * A single play can invoke the callback several times, once for each show, reward and close
     * event the library reports, each as code 0 with a null message and a RspPlayAdBean whose
     * result names the event; load and show errors both come back as code 1.
     */
    private void playerRewardVideoAd(Callback3<Integer, String, RspPlayAdBean> callback) {
        AdmobUtils.showRewardedVideoAd(config.AdRewardVideoId, new AdRewardedCallBack() {
            @Override
            public void onAdError(String error) {
                callback.invoke(1,error,null);
            }

            @Override
            public void onClose() {
                RspPlayAdBean bean = new RspPlayAdBean();
                bean.result = "close";
                callback.invoke(0,null,bean);
            }

            @Override
            public void onShow() {
                RspPlayAdBean bean = new RspPlayAdBean();
                bean.result = "show";
                callback.invoke(0,null,bean);
            }

            @Override
            public void onReward() {
                RspPlayAdBean bean = new RspPlayAdBean();
                bean.result = "reward";
                callback.invoke(0,null,bean);
            }

            @Override
            public void onShowError(String error) {
                callback.invoke(1,error,null);
            }
        });
    }

    @Override
    public void trackEventChargeValidate(ReqTrackEventChargeValidate bean, Callback2<Integer, String> callback) {
        // The currency argument is fixed to USD here while key, signin, json, revenue and map pass
        // through as given; success returns code 0 with a null message.
        AppsflyerInit.getInstance().playValidation(activity, bean.key, bean.signin, bean.json, bean.revenue,
                "USD", bean.map, new PlayCallback() {
                    @Override
                    public void onValidateInApp() {
                        callback.invoke(0,null);
                    }

                    @Override
                    public void onValidateInAppFailure(String error) {
                        callback.invoke(1,error);
                    }
                });
    }

    @Override
    public void trackEventPurchase(ReqTrackEventPurchase bean) {
        // A missing revenue is logged and sent as 0; a value Float.parseFloat cannot read throws
        // NumberFormatException before anything is sent, while "4.99" becomes 4.99f.
        float revenue=0;
        if (bean.revenue == null) {
            logError("trackEventPurchase revenue null");
        } else
            revenue = Float.parseFloat(bean.revenue);
        AppsflyerInit.getInstance().purchase(activity, revenue,bean.orderType, bean.orderId, bean.currency
        );
    }

    @Override
    public void trackEvent(ReqTrackEvent bean) {
        // Tracking defaults to Appsflyer; SDKUmeng sends the same map and key through Umeng
        // instead, and any other sdkType is only logged.
        if (bean.sdkType == null) bean.sdkType = SDKConstant.SDKAppsflyer;
        if (SDKConstant.SDKAppsflyer.equals(bean.sdkType)) {
            AppsflyerInit.getInstance().event(activity,bean.map, bean.key);
        } else if(SDKConstant.SDKUmeng.equals(bean.sdkType)){
            UmInit.getInstance().event(activity,bean.map, bean.key);
        }else {
            logError(String.format("trackEvent, unhandle sdkType=%s", bean.sdkType));
        }
    }

    public void googleLogin(String extra, Callback2<Integer, String> callback) {
        Log.e("Unity2Android","SDKGaltetec::googleLogin");
        // The login result string is handed on unchanged: onfull maps to code 0 and onError to
        // code 1.
        LoginUtils.getInstance().googleLogin(new LoginInterfaceJson() {
            @Override
            public void onError(String json) {
                Utils.log("googleLogin onError :: "+json);
                callback.invoke(1, json);
            }

            @Override
            public void onfull(String json) {
                Utils.log("googleLogin onfull :: "+json);
                callback.invoke(0, json);
            }
        });
    }

    public void facebookLogin(String extra, Callback2<Integer, String> callback) {
        Log.e("Unity2Android","SDKGaltetec::facebookLogin");
        // Facebook login follows the same code mapping as googleLogin.
        LoginUtils.getInstance().facebookBt(new LoginInterfaceJson() {
            @Override
            public void onError(String json) {
                Utils.log("facebookBt onError :: "+json);
                callback.invoke(1, json);
            }

            @Override
            public void onfull(String json) {
                Utils.log("facebookBt onfull :: "+json);
                callback.invoke(0, json);
            }
        });
    }

    public void fishLogin() {
        Utils.log("fishLogin");
        // Only the sign-out call of the login helper runs here; nothing is reported back.
        LoginUtils.getInstance().firebaseSignOut();
    }
}
