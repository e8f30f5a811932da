/*
 * Wraps the Play Billing client for one in-app product, the bet_tips item. initiate() must run
 * first: it builds the client with a purchase listener and connects. Once setup succeeds, it tells
 * the caller and asks for the product's details, whose answer fills the cached price and
 * SkuDetails. purchaseBetTips() then launches the purchase flow with those cached details, and the
 * client's listener reports the outcome to the most recently registered OnPurchasedListener.
 * hasPurchasedPremium() asks the connected client for the in-app purchases it already holds.
 */
package betting.tips.probet.utilities;

import android.app.Activity;
import android.content.Context;

import betting.tips.probet.firebase.analytics.Analytics;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public class Billing implements SkuDetailsResponseListener {

    private static Billing instance;
    /**
     * Assigned in initiate(); the query methods expect it to be set, while purchaseBetTips checks
     * it before launching the flow.
     */
    private BillingClient mBillingClient;

    private OnBillingInitiatedListener onBillingInitiatedListener;
    /**
     * Both this listener and the activity are replaced on every purchaseBetTips call and read
     * later by the client's purchase listener, so only the latest caller hears the outcome.
     */
    private OnPurchasedListener onPurchasedListener;

    private Activity activity;

    private String betTipsProductID = "bet_tips";
    List<String> skuList = new ArrayList<>();
    private String betTipsPrice;
    /**
     * Filled by onSkuDetailsResponse and passed to the purchase flow, so a purchase needs the
     * details query to have answered first.
     */
    private SkuDetails betTipsSku;

    public static Billing getInstance() {
        if (instance == null) {
            synchronized (Billing.class) {
                if (instance == null) {
                    instance = new Billing();
                }
            }
        }

        return instance;
    }

    public void initiate(Context context, final OnBillingInitiatedListener onBillingInitiatedListener) {
        this.onBillingInitiatedListener = onBillingInitiatedListener;

        mBillingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(((billingResult, list) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                            && containsPurchasedBetTips(list)) {
                        Analytics.purchasedMoreTips(activity);
                        if (onPurchasedListener != null) {
                            onPurchasedListener.purchased(true);
                        }
                    } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                        if (onPurchasedListener != null) {
                            onPurchasedListener.purchased(false);
                        }
                    } else {
                        // Handle any other error codes.
                        if (onPurchasedListener != null) {
                            onPurchasedListener.purchased(false);
                        }
                    }
                })).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    // The caller is told before the details query is sent, so at this point
                    // getBetTipsPrice can still return null.
                    Billing.this.onBillingInitiatedListener.initiated();
                    getProductDetails();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public void purchaseBetTips(Activity activity, final OnPurchasedListener onPurchasedListener) {
        this.onPurchasedListener = onPurchasedListener;
        this.activity = activity;

        Analytics.pressedUnlockBetTips(activity);
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(betTipsSku)
                .build();

        if (mBillingClient != null) {
            mBillingClient.launchBillingFlow(activity, billingFlowParams);
        }
    }

    public boolean hasPurchasedPremium() {
        // Lists the in-app purchases the connected client knows about, without waiting on a
        // network answer.
        Purchase.PurchasesResult result = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);

        return containsPurchasedBetTips(result.getPurchasesList());
    }

    /**
     * Matches on purchase state and a case-insensitive product id, so a pending bet_tips purchase
     * or any other product gives false, as does a null list.
     */
    private boolean containsPurchasedBetTips(List<Purchase> purchases) {
        if (purchases == null) {
            return false;
        }

        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && purchase.getSku().equalsIgnoreCase(betTipsProductID))
                return true;
        }

        return false;
    }

    public void getProductDetails() {
        skuList.add(betTipsProductID);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);

        // The answer arrives later in onSkuDetailsResponse on this same object.
        mBillingClient.querySkuDetailsAsync(params.build(), this);
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // Failed or null answers are ignored and leave any earlier price and details in place;
        // only an entry whose id matches bet_tips is cached.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && list != null) {

            for (SkuDetails skuDetails : list) {
                String sku = skuDetails.getSku();
                String price = skuDetails.getPrice();

                if (sku.equalsIgnoreCase(betTipsProductID)) {
                    betTipsPrice = price;
                    betTipsSku = skuDetails;
                }
            }
        }
    }

    public String getBetTipsPrice() {
        return betTipsPrice;
    }

    public interface OnBillingInitiatedListener {
        void initiated();
    }

    public interface OnPurchasedListener {
        void purchased(boolean status);
    }

}
