package anywheresoftware.b4a.inappbilling3;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.UUID;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Stand-in for the in-app billing library, not a billing service: it answers unpaid. Billing is supported,
 * nothing is owned and a payment does not go through; only a test's own call may add an owned product
 * or let payments go through.
 */
public class BillingManager3 {
    public static final ArrayList<String> owned = new ArrayList<>();
    public static boolean paymentsGoThrough;
    private String event;
    private boolean debugLogging;

    /**
     * The public key is ignored, while the library uses it to check purchase signatures.
     */
    public void Initialize(BA ba, String eventName, String publicKey) {
        event = eventName.toLowerCase(BA.cul);
        ba.raiseEventFromUI(this, event + "_billingsupported", true, "");
    }

    public void setDebugLogging(boolean debugLogging) {
        this.debugLogging = debugLogging;
    }

    private void log(String message) {
        if (debugLogging) {
            Common.LogImpl("", "Billing: " + message, 0);
        }
    }

    /**
     * Fixed true here; the library asks the store whether the device supports subscriptions.
     */
    public boolean getSubscriptionsSupported() {
        return true;
    }

    public void GetOwnedProducts(BA ba) throws JSONException {
        Map products = new Map();
        products.Initialize();
        for (String productId : owned) {
            products.Put(productId, new Prchase(productId));
        }
        log("owned " + owned);
        ba.raiseEventFromUI(this, event + "_ownedproducts", true, products);
    }

    /**
     * No store purchase screen opens here; the library shows the store's payment flow and raises
     * purchasecompleted after it.
     */
    public void RequestPayment(BA ba, String productId, String productType, String payload) throws JSONException {
        log("payment of " + productId + (paymentsGoThrough ? " completed" : " not completed"));
        if (paymentsGoThrough) {
            owned.add(productId);
        }
        ba.raiseEventFromUI(this, event + "_purchasecompleted", paymentsGoThrough,
                paymentsGoThrough ? new Prchase(productId) : null);
    }

    public void ConsumeProduct(BA ba, Prchase product) {
        owned.remove(product.getProductId());
        log("consumed " + product.getProductId());
    }

    /** A purchase, with the fields that the store's purchase carries. */
    public static class Prchase {
        private final String mOrderId = "GPA." + UUID.randomUUID();
        private final String mOriginalJson;
        private final String productId;
        private final long purchaseTime = System.currentTimeMillis();

        Prchase(String productId) throws JSONException {
            this.productId = productId;
            mOriginalJson = new JSONObject().put("orderId", mOrderId).put("productId", productId)
                    .put("purchaseTime", purchaseTime).put("purchaseState", 0).toString();
        }

        public String getProductId() {
            return productId;
        }

        public int getPurchaseState() {
            return 0;
        }

        public long getPurchaseTime() {
            return purchaseTime;
        }

        @Override
        public String toString() {
            return mOriginalJson;
        }
    }
}
