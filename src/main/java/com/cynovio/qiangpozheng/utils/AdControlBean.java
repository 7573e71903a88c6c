package com.cynovio.qiangpozheng.utils;

/** The ad-control answer: which ads are on, how long they show and how far apart. */
public class AdControlBean {
    private Start_advert start_advert;
    private Reset_advert reset_advert;
    private Revive_advert revive_advert;

    public Start_advert getStart_advert() {
        return start_advert;
    }

    public Reset_advert getReset_advert() {
        return reset_advert;
    }

    public Revive_advert getRevive_advert() {
        return revive_advert;
    }

    /** One kind of ad: on (1) or off (0), and how long it shows. */
    public static class Advert {
        private int open;
        private int time_long;

        public int getOpen() {
            return open;
        }

        public int getTime_long() {
            return time_long;
        }
    }

    /** The splash ad. */
    public static class Start_advert extends Advert {
    }

    /** The interstitial shown when the game comes back; interval_length is in seconds. */
    public static class Reset_advert extends Advert {
        private int interval_length;

        public int getInterval_length() {
            return interval_length;
        }
    }

    /** The ad that revives the player. */
    public static class Revive_advert extends Advert {
    }
}
