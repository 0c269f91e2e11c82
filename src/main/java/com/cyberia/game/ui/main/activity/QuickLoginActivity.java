/*
 * Lets another app on the device sign in with this app's session. The activity is opened with a
 * URI whose packageName query parameter names the calling app; initView shows that app's icon and
 * label, found through PackageManager. On confirm, a logged-in user's token and stored user name
 * are broadcast to that package only, with a fixed action string, and the screen closes. Otherwise
 * a toast asks the user to log in and LoginActivity is started for a result.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.ToastUtil;

public class QuickLoginActivity extends BasefActivity implements View.OnClickListener {
    /**
     * The calling app's package name from the URI; it picks both the displayed icon and label and
     * the only receiver of the broadcast.
     */
    private String mUser_package_name;
    private ImageView imgHead;
    private TextView tvAppName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorization_login;
    }

    @Override
    public void initView() {
        imgHead = (ImageView) findViewById(R.id.img_head);
        tvAppName = (TextView) findViewById(R.id.tv_app_name);
        findViewById(R.id.bt_confirm_login).setOnClickListener(this::onClick);

        Intent intent = getIntent();
        Uri uri = intent.getData();
        // getQueryParameter returns null when the URI has no packageName parameter, and that null
        // is then passed to both lookups below.
        String packageName = uri.getQueryParameter("packageName");
        mUser_package_name = packageName;
        imgHead.setImageDrawable(getAppIconByPackageName(packageName));
        tvAppName.setText(getAppName(mUser_package_name));
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.bt_confirm_login:

                // Login state is checked on each tap, so the result depends on the session at the
                // time of the click, not at launch.
                if (DataUtil.isLogin(mContext)) {
                    Intent intent = new Intent();
                    intent.setAction("aoyou.com.sdk.9917.login");
                    // setPackage limits delivery of the broadcast to components of the named
                    // package.
                    intent.setPackage(mUser_package_name);
                    intent.putExtra("token", DataUtil.getToken(this));
                    // The user name comes from shared preferences under the key "sp_user_name",
                    // next to the token from DataUtil.
                    intent.putExtra("userName", SPUtils.getSharedStringData(this, "sp_user_name"));
                    sendBroadcast(intent);
                    finish();
                } else {
                    //去登录
                    ToastUtil.showToast("请先登录app");
                    // Request code 999 marks the login result.
                    IntentUtils.startAtyForResult(this, LoginActivity.class, 999);
                }

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 根据PackageName返回App图标
     */
    public Drawable getAppIconByPackageName(String ApkTempPackageName) {

        // Falls back to this app's launcher icon when the package is not installed, so the header
        // image is always set.
        Drawable drawable = null;

        try {

            PackageManager pm = getPackageManager();
            // 根据包名得到应用图标
            drawable = pm.getApplicationIcon(ApkTempPackageName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_launcher);

        }

        return drawable;

    }


    /**
     * 根据包名获取app名称
     *
     * @return Applabel
     */
    public String getAppName(String ApkPackageName) {
        // The label starts as an empty string and stays empty when the package is not found, so
        // callers always get a non-null name.
        PackageManager packageManager = mContext.getPackageManager();
        String applabel = "";
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ApkPackageName, 0);
            if (applicationInfo != null) {
                // The label is cast straight to String, because the label lookup returns a
                // CharSequence.
                applabel = (String) packageManager.getApplicationLabel(applicationInfo);
                return applabel;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return applabel;
    }


}
