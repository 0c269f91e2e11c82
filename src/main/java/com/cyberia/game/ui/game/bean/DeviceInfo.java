/*
 * Describes one hang-up device: its id, name, status string, current record_id, expiration_time,
 * and the hung-up game and screenshot in nested beans. equipment_name is the only field with a
 * setter, matching the name editCloudHangingUpName changes.
 */
package com.cyberia.game.ui.game.bean;

/** One cloud hang-up device: status "1" idle, "2" hanging up a game. */
public class DeviceInfo {
    private String id;
    private String equipment_name;
    private String status;
    private String record_id;
    private long expiration_time;
    private GameInfoBean game_info;
    private ScreenshotBean screenshot;

    public String getId() {
        return id;
    }

    public String getEquipment_name() {
        return equipment_name;
    }

    public void setEquipment_name(String equipment_name) {
        this.equipment_name = equipment_name;
    }

    public String getStatus() {
        return status;
    }

    public String getRecord_id() {
        return record_id;
    }

    public long getExpiration_time() {
        return expiration_time;
    }

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public ScreenshotBean getScreenshot() {
        return screenshot;
    }

    /**
     * name and maiyou_gameid are public fields read directly; ys_id goes through its getter.
     */
    public static class GameInfoBean {
        public String name;
        public String maiyou_gameid;
        private String ys_id;

        public String getYs_id() {
            return ys_id;
        }
    }

    public static class ScreenshotBean {
        public String image;
    }
}
