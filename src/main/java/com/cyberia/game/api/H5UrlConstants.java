/*
 * Holds web page URL templates for the cloud phone pages and tag links, some with %s slots to
 * fill. getUrl joins extra query text onto a URL.
 */
package com.cyberia.game.api;

public class H5UrlConstants {
    /**
     * 云手机的相关链接
     * */
    public static String cloud_guaji  ="https://sys.gamesite.example/home/actcloudhook?maiyouid=%s&equid=%s&yid=%s&rid=%s";
    public static String cloud_fqa  ="https://sys.gamesite.example/home/actcloudhook/faq?";
    public static String cloud_pay="https://sys.gamesite.example/home/actcloudhook/renew?";
    public static String cloud_pay_need_know="https://sys.gamesite.example/home/actcloudhook/notice?";
    public   static String SHENG_QIAN_KA="https://sys.gamesite.example/home/MonthCard";

    //点击标签跳转链接url
    public static String game_tag_url =
    "https://sys.gamesite.example/home/actcloudhook/game?id=%s&type=%s&title=%s";

    /**
     * Picks the separator from the last character. cloud_fqa ends in "?", so getUrl(cloud_fqa,
     * "a=1") adds "a=1" directly. cloud_guaji ends in "%s", so it gets "&a=1".
     */
    public static String getUrl(String url,String apendUrl){
        if(url.endsWith("?")){
            return url+apendUrl;
        }else{
            return url+"&"+apendUrl;
        }
    }
}
