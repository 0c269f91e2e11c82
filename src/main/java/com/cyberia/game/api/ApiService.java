/*
 * Declares every POST the app makes, for Retrofit to implement. Each method returns an Observable
 * that sends nothing until it is subscribed, for instance through RxManager.addSubscription, and
 * then emits the parsed envelope. Callers therefore check status, or code for BaseResponse2,
 * before reading data. The envelope's type argument decides what Gson builds from the data field,
 * so it must match the JSON the server sends for that path.
 */
package com.cyberia.game.api;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.basebean.BaseResponse2;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.ApptionInfo;
import com.cyberia.game.bean.CellularLoginInfo;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.CommentResultInfo;
import com.cyberia.game.bean.CommentSelfInfo;
import com.cyberia.game.bean.CommentSuccessInfo;
import com.cyberia.game.bean.ConfigInfo;
import com.cyberia.game.bean.DJJInfo;
import com.cyberia.game.bean.DeviceInfo;
import com.cyberia.game.bean.DyCallBackGameInfo;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.bean.FinalCellularLoginIifo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.bean.HomePageNewMaterialInfo;
import com.cyberia.game.bean.ImageUpdateInfo;
import com.cyberia.game.bean.LoginCheckInfo;
import com.cyberia.game.bean.MemberBean;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.MessageNum1Bean;
import com.cyberia.game.bean.MessageSuccessInfo;
import com.cyberia.game.bean.NewGameBannerInfo;
import com.cyberia.game.bean.NewGameReserveBean;
import com.cyberia.game.bean.NewGameStarterBean;
import com.cyberia.game.bean.NewTakBean;
import com.cyberia.game.bean.NewTask2Bean;
import com.cyberia.game.bean.NewVoucherList;
import com.cyberia.game.bean.NoticeInfo;
import com.cyberia.game.bean.ObjectInfo;
import com.cyberia.game.bean.OpenPageAdvInfo;
import com.cyberia.game.bean.ProjectInfo;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.bean.SearchGameInfo;
import com.cyberia.game.bean.SelectQufuBean;
import com.cyberia.game.bean.ServiceInfo;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.bean.TradeSubmitSuccessInfo;
import com.cyberia.game.bean.TypeSelectionInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.bean.VersionInfo;
import com.cyberia.game.bean.WhatLikeBean;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.bean.WyActivityInfo;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.game.bean.GameListInfo;
import com.cyberia.game.ui.game.bean.GjListInfo;
import com.cyberia.game.ui.game.bean.DeviceListInfo;
import com.cyberia.game.ui.game.bean.UserStatusInfo;
import com.cyberia.game.ui.home.bean.HomeListBeanNew;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The app's API, relative to R.string.api_server. Each path is the method's name; JSON bodies,
 * multipart forms for uploads and Gson-encoded maps for the login and Douyin calls.
 */
public interface ApiService {

    /**
     * RequestBody parameters go out exactly as built, with their own content type, for instance
     * the JSON body made by BasePresenter.jsonBody.
     */
    @POST("GameLike")
    Observable<BaseResponse<WhatLikeBean>> GameLike(@Body RequestBody body);

    /**
     * A MultipartBody carries its own boundary and content type, so the caller's part names and
     * order are what the server receives.
     */
    @POST("addComment")
    Observable<BaseResponse<CommentResultInfo>> addComment(@Body MultipartBody body);

    /**
     * With String as the data type, data must be a JSON string or other primitive; an object or
     * array there fails to parse.
     */
    @POST("advStatistics")
    Observable<BaseResponse<String>> advStatistics(@Body RequestBody body);

    /**
     * GameInfo is the data type for several list calls here (this one, getGameList,
     * getRecentlyGameList, searchGame, getNoDataGameList and getcollectedGames), so a field change
     * to it affects all of them.
     */
    @POST("allGameVideoList")
    Observable<BaseResponse<GameInfo>> allGameVideoList(@Body RequestBody body);

    /**
     * With Object as the data type, Gson builds plain maps, lists, strings, numbers or booleans
     * from whatever data holds, so only the status is of real use.
     */
    @POST("cancelReserveGame")
    Observable<BaseResponse<Object>> cancelReserveGame(@Body RequestBody body);

    /**
     * The converter serializes a Map body into one JSON object, with each entry as a field and
     * values encoded by their runtime type.
     */
    @POST("cellularLoginGrpc")
    Observable<BaseResponse<CellularLoginInfo>> cellularLoginGrpc(@Body Map<String, Object> map);

    @POST("checkPhoneCode")
    Observable<BaseResponse<Object>> checkPhoneCode(@Body RequestBody body);

    @POST("commentForComment")
    Observable<BaseResponse<CommentSuccessInfo>> commentForComment(@Body RequestBody body);

    @POST("editMemberInfo")
    Observable<BaseResponse<MemberInfo>> editMemberInfo(@Body RequestBody body);

    /**
     * Unlike cellularLoginGrpc, this step takes a prebuilt RequestBody, so the caller does the
     * encoding.
     */
    @POST("finalCellularLogin")
    Observable<BaseResponse<FinalCellularLoginIifo>> finalCellularLogin(@Body RequestBody body);

    @POST("general")
    Observable<BaseResponse<ActivityInfo>> general(@Body RequestBody body);

    @POST("getActivity")
    Observable<BaseResponse<WyActivityInfo>> getActivity(@Body RequestBody body);

    @POST("getAdvData")
    Observable<BaseResponse<OpenPageAdvInfo>> getAdvData(@Body RequestBody body);

    @POST("getClassifyList")
    Observable<BaseResponse<ClassifyInfo>> getClassifyList(@Body RequestBody body);

    @POST("getConfigData")
    Observable<BaseResponse<ConfigInfo>> getConfigData(@Body RequestBody body);

    @POST("getContactInformation")
    Observable<BaseResponse<ServiceInfo>> getContactInformation(@Body RequestBody body);

    /**
     * A List type argument means data must be a JSON array, with each element becoming a
     * TypeSelectionInfo.
     */
    @POST("getData")
    Observable<BaseResponse<List<TypeSelectionInfo>>> getData(@Body RequestBody body);

    @POST("getDeviceId")
    Observable<BaseResponse<DeviceInfo>> getDeviceId(@Body RequestBody body);

    /**
     * Like advStatistics, this call, getReceiveGift and userTask expect data as a JSON primitive.
     */
    @POST("getDjq")
    Observable<BaseResponse<String>> getDjq(@Body RequestBody body);

    @POST("getEarnGold")
    Observable<BaseResponse<EarnGoldBean>> getEarnGold(@Body RequestBody body);

    @POST("getExchange")
    Observable<BaseResponse<Object>> getExchange(@Body RequestBody body);

    /**
     * The only call typed with BaseResponse2, so its caller reads getCode and getMsg; there is no
     * status block to check.
     */
    @POST("getGameId")
    Observable<BaseResponse2<DyCallBackGameInfo>> getGameId(@Body Map<String, Object> map);

    @POST("getGameList")
    Observable<BaseResponse<GameInfo>> getGameList(@Body RequestBody body);

    @POST("getGameToolBox")
    Observable<BaseResponse<GjListInfo>> getGameToolBox(@Body RequestBody body);

    /**
     * getHomeGameList and getAppHome use separate bean types, HomeListBean and HomeListBeanNew, so
     * changing one leaves the other's parsing untouched.
     */
    @POST("getHomeGameList")
    Observable<BaseResponse<HomeListBean>> getHomeGameList(@Body RequestBody body);

    @POST("getAppHome")
    Observable<BaseResponse<HomeListBeanNew>> getAppHome(@Body RequestBody body);

    @POST("getHomePageNewMaterial")
    Observable<BaseResponse<HomePageNewMaterialInfo>> getHomePageNewMaterial(@Body RequestBody body);

    /**
     * getMarket and getMarketDownload parse into the same ApptionInfo.
     */
    @POST("getMarket")
    Observable<BaseResponse<ApptionInfo>> getMarket(@Body RequestBody body);

    @POST("getMarketDownload")
    Observable<BaseResponse<ApptionInfo>> getMarketDownload(@Body RequestBody body);

    @POST("getMemberInfo")
    Observable<BaseResponse<MemberBean>> getMemberInfo(@Body RequestBody body);

    @POST("getMsgUnReadNew")
    Observable<BaseResponse<MessageNum1Bean>> getMsgUnReadNew(@Body RequestBody body);

    @POST("getMyCommentInfo")
    Observable<BaseResponse<CommentSelfInfo>> getMyCommentInfo(@Body RequestBody body);

    @POST("getNewCommentList")
    Observable<BaseResponse<CommentInfo>> getNewCommentList(@Body RequestBody body);

    @POST("getNewGameBanner")
    Observable<BaseResponse<NewGameBannerInfo>> getNewGameBanner(@Body RequestBody body);

    @POST("getNewGameReserveList")
    Observable<BaseResponse<NewGameReserveBean>> getNewGameReserveList(@Body RequestBody body);

    @POST("getNewGameStarterList")
    Observable<BaseResponse<NewGameStarterBean>> getNewGameStarterList(@Body RequestBody body);

    @POST("getNoticInfo")
    Observable<BaseResponse<NoticeInfo>> getNoticInfo(@Body RequestBody body);

    @POST("getProjectGames")
    Observable<BaseResponse<ProjectInfo>> getProjectGames(@Body RequestBody body);

    @POST("getReceiveGift")
    Observable<BaseResponse<String>> getReceiveGift(@Body RequestBody body);

    @POST("getRecentlyGameList")
    Observable<BaseResponse<GameInfo>> getRecentlyGameList(@Body RequestBody body);

    @POST("getSign")
    Observable<BaseResponse<QianDaoBean>> getSign(@Body RequestBody body);

    /**
     * getTaskDataByName and getTaskDataByName1 differ by path and by bean: NewTakBean versus
     * NewTask2Bean.
     */
    @POST("getTaskDataByName")
    Observable<BaseResponse<NewTakBean>> getTaskDataByName(@Body RequestBody body);

    @POST("getTaskDataByName1")
    Observable<BaseResponse<NewTask2Bean>> getTaskDataByName1(@Body RequestBody body);

    @POST("getTradeList")
    Observable<BaseResponse<TradeInfo>> getTradeList(@Body RequestBody body);

    /**
     * The answer is parsed into the nested TradeInfo.AccountListBean, so this call and TradeInfo
     * share one type definition.
     */
    @POST("getTradeDetail")
    Observable<BaseResponse<TradeInfo.AccountListBean>> getTradeDetail(@Body RequestBody body);

    @POST("buyTrade")
    Observable<BaseResponse<Object>> buyTrade(@Body RequestBody body);

    @POST("collectTrade")
    Observable<BaseResponse<Object>> collectTrade(@Body RequestBody body);

    /**
     * Parsed into TradeInfo, like getTradeList.
     */
    @POST("getcollectedTrades")
    Observable<BaseResponse<TradeInfo>> getcollectedTrades(@Body RequestBody body);

    /**
     * getRecyclableAltGames and getRecycledAlts share RecyclableAltGamesInfo.
     */
    @POST("getRecyclableAltGames")
    Observable<BaseResponse<RecyclableAltGamesInfo>> getRecyclableAltGames(@Body RequestBody body);

    @POST("getRecycledAlts")
    Observable<BaseResponse<RecyclableAltGamesInfo>> getRecycledAlts(@Body RequestBody body);

    @POST("getVerifyCode")
    Observable<BaseResponse<VerifyCodeInfo>> getVerifyCode(@Body RequestBody body);

    @POST("getsave")
    Observable<BaseResponse<Object>> getsave(@Body RequestBody body);

    @POST("likeComment")
    Observable<BaseResponse<Object>> likeComment(@Body RequestBody body);

    @POST("likeVideo")
    Observable<BaseResponse<Object>> likeVideo(@Body RequestBody body);

    @POST("operateMessage")
    Observable<BaseResponse<MessageSuccessInfo>> operateMessage(@Body RequestBody body);

    /**
     * The server receives the path string, not the method name; renaming either one leaves the
     * other unchanged.
     */
    @POST("opetateTrade")
    Observable<BaseResponse<TradeSubmitSuccessInfo>> opetateTrade(@Body RequestBody body);

    @POST("receiveBalance")
    Observable<BaseResponse<Object>> receiveBalance(@Body RequestBody body);

    @POST("receiveVoucher")
    Observable<BaseResponse<Object>> receiveVoucher(@Body RequestBody body);

    @POST("recordTask")
    Observable<BaseResponse<Object>> recordTask(@Body RequestBody body);

    @POST("recycleAlt")
    Observable<BaseResponse<Object>> recycleAlt(@Body RequestBody body);

    @POST("reserveGame")
    Observable<BaseResponse<Object>> reserveGame(@Body RequestBody body);

    /**
     * data must be a JSON array of SelectQufuBean objects.
     */
    @POST("seacherRoleInfo")
    Observable<BaseResponse<List<SelectQufuBean>>> seacherRoleInfo(@Body RequestBody body);

    @POST("searchCloudGame")
    Observable<BaseResponse<GameListInfo>> searchCloudGame(@Body RequestBody body);

    @POST("takeBalance")
    Observable<BaseResponse<Object>> takeBalance(@Body RequestBody body);

    @POST("updateApp")
    Observable<BaseResponse<VersionInfo>> updateApp(@Body RequestBody body);

    /**
     * Both upload calls take multipart forms but parse into different beans: ImageUpdateInfo here
     * and ObjectInfo for uploadImagePublicOss.
     */
    @POST("uploadImage")
    Observable<BaseResponse<ImageUpdateInfo>> uploadImage(@Body MultipartBody body);

    @POST("uploadImagePublicOss")
    Observable<BaseResponse<ObjectInfo>> uploadImagePublicOss(@Body MultipartBody body);

    @POST("userTask")
    Observable<BaseResponse<String>> userTask(@Body RequestBody body);

    /**
     * Takes a Map like cellularLoginGrpc, so field names and values come straight from the map's
     * entries.
     */
    @POST("verificaCodeLoginGrpc")
    Observable<BaseResponse<LoginCheckInfo>> verificaCodeLoginGrpc(@Body Map<String, Object> map);

    @POST("voucherlist")
    Observable<BaseResponse<NewVoucherList>> voucherlist(@Body RequestBody body);

    /**
     * voucherlist and vouchers parse into different beans, NewVoucherList and DJJInfo.
     */
    @POST("vouchers")
    Observable<BaseResponse<DJJInfo>> vouchers(@Body RequestBody body);

    // 搜索
    @POST("searchGame")
    Observable<BaseResponse<GameInfo>> searchGame(@Body RequestBody body);

    /**
     * Parsed into SearchGameInfo, not the GameInfo that searchGame uses.
     */
    @POST("getSearchRecommend")
    Observable<BaseResponse<SearchGameInfo>> getSearchRecommend(@Body RequestBody body);

    @POST("getNoDataGameList")
    Observable<BaseResponse<GameInfo>> getNoDataGameList(@Body RequestBody body);

    @POST("repleyGame")
    Observable<BaseResponse<Object>> repleyGame(@Body RequestBody body);

    // 云挂机
    @POST("checkUserIsNew")
    Observable<BaseResponse<UserStatusInfo>> checkUserIsNew(@Body RequestBody body);

    /**
     * newUserFreeUse, checkCloudHangingUpUsable, editCloudHangingUpName, startCloudHangingUp and
     * stopCloudHangingUp all parse into UserStatusInfo, as checkUserIsNew does, so that bean must
     * hold the fields of each answer.
     */
    @POST("newUserFreeUse")
    Observable<BaseResponse<UserStatusInfo>> newUserFreeUse(@Body RequestBody body);

    @POST("checkCloudHangingUpUsable")
    Observable<BaseResponse<UserStatusInfo>> checkCloudHangingUpUsable(@Body RequestBody body);

    /**
     * The device types here come from ui.game.bean: DeviceListInfo for this call and a single
     * DeviceInfo object for the next.
     */
    @POST("getCloudHangingUp")
    Observable<BaseResponse<DeviceListInfo>> getCloudHangingUp(@Body RequestBody body);

    /**
     * Fully qualified because the imported DeviceInfo name already refers to
     * com.cyberia.game.bean.DeviceInfo, which getDeviceId uses.
     */
    @POST("getCloudHangingUpUsableInfo")
    Observable<BaseResponse<com.cyberia.game.ui.game.bean.DeviceInfo>> getCloudHangingUpUsableInfo(@Body RequestBody body);

    @POST("editCloudHangingUpName")
    Observable<BaseResponse<UserStatusInfo>> editCloudHangingUpName(@Body RequestBody body);

    @POST("startCloudHangingUp")
    Observable<BaseResponse<UserStatusInfo>> startCloudHangingUp(@Body RequestBody body);

    @POST("stopCloudHangingUp")
    Observable<BaseResponse<UserStatusInfo>> stopCloudHangingUp(@Body RequestBody body);
    /**
     * GameDetailInfo comes from ui.game.bean, like the cloud device types.
     */
    @POST("getGameDetail")
    Observable<BaseResponse<GameDetailInfo>> getGameDetail(@Body RequestBody body);

    /**
     * collectGame and cancelCollectGame both take Object data, so only the status tells the
     * outcome.
     */
    @POST("collectGame")
    Observable<BaseResponse<Object>> collectGame(@Body RequestBody body);

    @POST("cancelCollectGame")
    Observable<BaseResponse<Object>> cancelCollectGame(@Body RequestBody body);

    /**
     * Collected games come back as GameInfo, the same bean the game list calls use.
     */
    @POST("getcollectedGames")
    Observable<BaseResponse<GameInfo>> getcollectedGames(@Body RequestBody body);

    @POST("getSelfXhUserNameList")
    Observable<BaseResponse<XHUserNameInfo>> getSelfXhUserNameList(@Body RequestBody body);

    /**
     * data must be a JSON object whose values are strings; Gson builds the map from its fields.
     */
    @POST("getFenbaoUrl")
    Observable<BaseResponse<Map<String, String>>> getFenbaoUrl(@Body RequestBody body);
}
