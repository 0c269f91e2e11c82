/*
 * Holds the game detail answer as a tree of Serializable beans. game_info carries the game itself
 * with its flags, links, welfare, voucher control, hang-up tools, tags, gift bags and server
 * openings. The top level adds the comment topic, counts, voucher amount and activities.
 * Everything is read through getters; only GameControlInfo can be changed in place.
 */
package com.cyberia.game.ui.game.bean;

import com.cyberia.game.bean.GameBaseInfo;
import com.cyberia.game.bean.GameInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 游戏详情 (getGameDetail 的 data).
 */
public class GameDetailInfo implements Serializable {
    private GameInfoBean game_info;
    private String comment_topic_id;
    /**
     * Counts arrive as text; parse them before any arithmetic or comparison.
     */
    private String game_comment_num;
    private String game_trade_num;
    private VoucherInfo voucher_info;
    /**
     * Java serialization of this object needs every referenced type to be Serializable too, which
     * is why each nested bean implements it.
     */
    private List<ActivityBean> activity_list;

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public String getComment_topic_id() {
        return comment_topic_id;
    }

    public String getGame_comment_num() {
        return game_comment_num;
    }

    public String getGame_trade_num() {
        return game_trade_num;
    }

    public VoucherInfo getVoucher_info() {
        return voucher_info;
    }

    public List<ActivityBean> getActivity_list() {
        return activity_list;
    }

    /** 游戏活动. */
    public static class ActivityBean implements Serializable {
        private String title, time;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }
    }

    /**
     * amount is text as well, so formatting or summing needs parsing first.
     */
    public static class VoucherInfo implements Serializable {
        private String amount;

        public String getAmount() {
            return amount;
        }
    }

    /**
     * Adds to the fields inherited from GameBaseInfo.
     */
    public static class GameInfoBean extends GameBaseInfo {
        private String game_introduce, cp_game_id, cp_channel_id;
        /**
         * These flags are Strings, so compare them with equals, not ==.
         */
        private String is_collected, is_support_android, is_reserved, starting_time, game_download_num;
        private GameInfo.GamaUrlBean game_url;
        private GameInfo.GamaSizeBean game_size;
        private Specialized specialized;
        private GameControlInfo game_control_info;
        private CloudHangingUp cloud_hanging_up;
        private List<GameClassify> game_classify_name;
        private List<GiftBag> gift_bag_list;
        /**
         * kaifu_info is a list of openings, while GameControlInfo.server_info holds a single one
         * of the same type.
         */
        private List<KaifuInfo> kaifu_info;

        public String getGame_introduce() {
            return game_introduce;
        }

        public String getCp_game_id() {
            return cp_game_id;
        }

        public String getCp_channel_id() {
            return cp_channel_id;
        }

        public String getIs_collected() {
            return is_collected;
        }

        public String getIs_support_android() {
            return is_support_android;
        }

        public String getIs_reserved() {
            return is_reserved;
        }

        public String getStarting_time() {
            return starting_time;
        }

        public String getGame_download_num() {
            return game_download_num;
        }

        public GameInfo.GamaUrlBean getGame_url() {
            return game_url;
        }

        public GameInfo.GamaSizeBean getGame_size() {
            return game_size;
        }

        public Specialized getSpecialized() {
            return specialized;
        }

        public GameControlInfo getGame_control_info() {
            return game_control_info;
        }

        public CloudHangingUp getCloud_hanging_up() {
            return cloud_hanging_up;
        }

        public List<GameClassify> getGame_classify_name() {
            return game_classify_name;
        }

        public List<GiftBag> getGift_bag_list() {
            return gift_bag_list;
        }

        public List<KaifuInfo> getKaifu_info() {
            return kaifu_info;
        }
    }

    /** 专属福利: 有内容时下载栏显示"领福利"按钮. */
    public static class Specialized implements Serializable {
        private String content, button_name;

        public String getContent() {
            return content;
        }

        public String getButton_name() {
            return button_name;
        }
    }

    /** 648 代金券 (is_have: 0 无, 1 可领, 2 已领) 和最近开服. */
    public static class GameControlInfo implements Serializable {
        private String is_have, giftCode, gift_id;
        /**
         * server_info reuses KaifuInfo, so the nearest opening has the same starttime and
         * kaifuname fields as the kaifu_info list.
         */
        private KaifuInfo server_info;

        public String getIs_have() {
            return is_have;
        }

        /**
         * Together with setGiftCode, the only setters in this tree; changing them alters the
         * shared detail object for every reader of it.
         */
        public void setIs_have(String is_have) {
            this.is_have = is_have;
        }

        public String getGiftCode() {
            return giftCode;
        }

        public void setGiftCode(String giftCode) {
            this.giftCode = giftCode;
        }

        public String getGift_id() {
            return gift_id;
        }

        public KaifuInfo getServer_info() {
            return server_info;
        }
    }

    /** 开服: starttime 为秒. */
    public static class KaifuInfo implements Serializable {
        /**
         * starttime stays a String; parse it and multiply by 1000 for a Date, e.g. "60" gives
         * 60000 ms.
         */
        private String starttime, kaifuname;

        public String getStarttime() {
            return starttime;
        }

        public String getKaifuname() {
            return kaifuname;
        }
    }

    /**
     * Gift bags have no setters; their id, name and description are only read.
     */
    public static class GiftBag implements Serializable {
        private String gift_id, gift_name, gift_desc;

        public String getGift_id() {
            return gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_desc() {
            return gift_desc;
        }
    }
}
