/*
 * Issues the game detail screen's requests and routes each answer to one GameDetailContract
 * callback. Every body starts from json(), which puts member_id first and then the caller's
 * key-value pairs; body() wraps the result as a request body. Collecting and reserving share
 * send(), which toasts the server's error message and then runs the failure action if there is
 * one. The alt list also toasts its errors, while detail and comments report bare failures.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.manager.contract.GameDetailContract;
import com.cyberia.game.util.DataUtil;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.RequestBody;
import rx.functions.Action0;

/**
 * 游戏详情: 详情、评论、小号列表、收藏和预约.
 */
public class GameDetailPresenter extends BasePresenter<GameDetailContract.View> {

    /** 类型 "11"/"12" 时 id 是 maiyou_gameid, 否则是 game_id. */
    public void getGameDetail(String id, String type) {
        // The id travels under game_id whatever the type: body("game_id", "88", "type", "11")
        // yields member_id, game_id "88" and type "11".
        RequestBody body = body("game_id", id, "type", type);
        mRxManage.addSubscription(Api.getDefault().getGameDetail(body), new RxSubscriber<BaseResponse<GameDetailInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<GameDetailInfo> response) {
                mView.getGameDetailSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getGameDetailFail();
            }
        });
    }

    public void getCommentList(String topicId, Pagination pagination) {
        // pagination is added after json(), so a JSONException here still leaves member_id and
        // topic_id in the body.
        JSONObject obj = json("topic_id", topicId);
        try {
            obj.put("pagination", pagination.getPageInfo());
        } catch (JSONException je) {
            je.printStackTrace();
        }
        mRxManage.addSubscription(Api.getDefault().getNewCommentList(jsonBody(obj)), new RxSubscriber<BaseResponse<CommentInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<CommentInfo> response) {
                mView.getCommentListSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getCommentListFail();
            }
        });
    }

    /** 当前用户在该游戏下的小号. */
    public void getSelfXhUserNameList(boolean showDialog, String maiyou_gameid, Pagination pagination) {
        JSONObject obj = json("maiyou_gameid", maiyou_gameid);
        try {
            obj.put("pagination", pagination.getPageInfo());
        } catch (JSONException je) {
            je.printStackTrace();
        }
        // showDialog is the caller's choice here and is passed as RxSubscriber's second argument,
        // where the other calls pass false.
        mRxManage.addSubscription(Api.getDefault().getSelfXhUserNameList(jsonBody(obj)), new RxSubscriber<BaseResponse<XHUserNameInfo>>(mContext, showDialog) {
            @Override
            protected void _onNext(BaseResponse<XHUserNameInfo> response) {
                mView.getXHListSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                // No failure callback exists for the alt list, so the server's message is only
                // toasted.
                showToast(message);
            }
        });
    }

    public void getCollectGame(String maiyou_gameid) {
        // Passing null as the failure action means a failed collect shows the toast and nothing
        // else.
        send(Api.getDefault().collectGame(body("id", maiyou_gameid)), () -> mView.getCollectGameSuccess(), null);
    }

    public void getCancelCollectGame(String maiyou_gameid) {
        send(Api.getDefault().cancelCollectGame(body("id", maiyou_gameid)), () -> mView.getCancelCollectGameSuccess(), null);
    }

    public void getreserveGame(String maiyou_gameid, String type) {
        send(Api.getDefault().reserveGame(body("id", maiyou_gameid, "type", type)),
                () -> mView.getreserveGameSuccess(), () -> mView.getreserveGameFail());
    }

    public void getcancelReserveGame(String maiyou_gameid, String type) {
        send(Api.getDefault().cancelReserveGame(body("id", maiyou_gameid, "type", type)),
                () -> mView.getcancelReserveGameSuccess(), () -> mView.getcancelReserveGameFail());
    }

    /**
     * Shared by the collect and reserve calls: the success action runs on any response, and the
     * optional failure action runs after the toast.
     */
    private void send(rx.Observable<BaseResponse<Object>> call, Action0 success, Action0 fail) {
        mRxManage.addSubscription(call, new RxSubscriber<BaseResponse<Object>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                success.call();
            }

            @Override
            protected void _onError(String message) {
                // The toast comes before the failure action, so a view that shows its own message
                // on failure shows it in addition to this one.
                showToast(message);
                if (fail != null) fail.call();
            }
        });
    }

    private void showToast(String message) {
        android.widget.Toast.makeText(mContext, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** 带 member_id 和成对的键值. */
    private JSONObject json(String... keyValues) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            // Keys and values alternate, so an odd count reads past the end of the array and
            // throws. A pair naming member_id replaces the user id.
            for (int i = 0; i < keyValues.length; i += 2) obj.put(keyValues[i], keyValues[i + 1]);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return obj;
    }

    private RequestBody body(String... keyValues) {
        return jsonBody(json(keyValues));
    }
}
