package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Stand-in for the AdMob library, not an ad service: the banner is a plain coloured view. A load answers
 * "event_receivead" after a second; only a test may make it answer "event_failedtoreceivead", or close a
 * rewarded video before its reward.
 */
public class AdViewWrapper extends ViewWrapper<View> {
    public static final Object SIZE_SMART_BANNER = "SMART_BANNER";
    public static boolean failToLoad;
    public static boolean closeBeforeReward;

    @Override
    protected View newView(Context context) {
        return new View(context);
    }

    /**
     * The ad unit id and size are ignored here; the AdMob library requests ads of that size for
     * that unit.
     */
    public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
        Initialize(ba, eventName);
    }

    public void LoadAd() {
        load(ba, event, this, null);
    }

    static void load(BA ba, String event, Object sender, Runnable onReceived) {
        BA.handler.postDelayed(() -> {
            if (failToLoad) {
                ba.raiseEvent(sender, event + "_failedtoreceivead", "No fill");
            } else {
                if (onReceived != null) {
                    onReceived.run();
                }
                ba.raiseEvent(sender, event + "_receivead");
            }
        }, 1000);
    }

    /** A full screen ad: ready once loaded, until shown. */
    public abstract static class FullScreenAd {
        BA ba;
        String event;
        boolean ready;

        void init(BA ba, String eventName) {
            this.ba = ba;
            this.event = eventName.toLowerCase(BA.cul);
        }

        void load() {
            ready = false;
            AdViewWrapper.load(ba, event, this, () -> ready = true);
        }
    }

    public static class InterstitialAdWrapper extends FullScreenAd {
        public void Initialize(BA ba, String eventName, String adUnitId) {
            init(ba, eventName);
        }

        public void LoadAd() {
            load();
        }

        public boolean getReady() {
            return ready;
        }

        /**
         * Shows nothing and raises adclosed at once, where AdMob puts a full screen ad up and
         * raises adclosed only when the user closes it.
         */
        public void Show() {
            ready = false;
            BA.LogInfo("Interstitial shown, then closed");
            ba.raiseEventFromUI(this, event + "_adclosed");
        }
    }

    public static class RewardedVideoAdWrapper extends FullScreenAd {
        public void Initialize(BA ba, String eventName) {
            init(ba, eventName);
        }

        public void LoadAd(String adUnitId) {
            load();
        }

        public void Show() {
            ready = false;
            if (closeBeforeReward) {
                ba.raiseEventFromUI(this, event + "_adclosed");
            } else {
                ba.raiseEventFromUI(this, event + "_rewarded", (Object) null);
            }
        }
    }
}
