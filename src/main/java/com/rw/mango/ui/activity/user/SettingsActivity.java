/*
 * Settings screen that shows the app version and the combined size of the app's internal files and
 * cache directories, and routes taps from four rows through one click handler. The cache-clear and
 * logout rows act only after a confirmation dialog, and the about row opens AboutMangoActivity.
 */
package com.rw.mango.ui.activity.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.FileUtils;
import com.rw.mango.R;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.utils.AlertUtils;
import com.rw.mango.utils.AppDataUtils;
import com.rw.mango.utils.MyAppUtil;

import java.io.File;

public class SettingsActivity extends BaseUtilsActivity {

    @BindView(R.id.tv_navi_title)
    AppCompatTextView tvNaviTitle;
    @BindView(R.id.tv_app_version)
    AppCompatTextView tvAppVersion;
    @BindView(R.id.tv_cache_size)
    AppCompatTextView tvCacheSize;

    @Override
    protected void initNaviHeadView() {
        tvNaviTitle.setText("Setting");
    }

    @Override
    protected Object setLayout() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        // Both calls only touch views that were already bound, so they run here rather than
        // earlier.
        initNaviHeadView();
        initViews();
    }

    private void initViews() {
        tvAppVersion.setText(String.format("App Version %s", AppUtils.getAppVersionName()));
        calculationCacheSize();
    }

    /**
     * Sums the byte lengths of the files and cache directories. For example, 2048 plus 0 gives
     * 2048, which is passed to AppDataUtils.getFormatSize, while a total of zero skips formatting
     * and shows the literal "0KB".
     */
    private void calculationCacheSize() {
        File filesDir = getFilesDir();
        File cacheDir = getCacheDir();

        long totalCache = 0;
        totalCache += FileUtils.getLength(filesDir);
        totalCache += FileUtils.getLength(cacheDir);

        String cacheSizeStr = "0KB";
        if (totalCache > 0)
            cacheSizeStr = AppDataUtils.getFormatSize(totalCache);

        tvCacheSize.setText(cacheSizeStr);

    }

    @OnClick({R.id.ll_set_push, R.id.ll_clear_cache, R.id.ll_about_app, R.id.ll_log_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_set_push:

                break;
            case R.id.ll_clear_cache:
                // Nothing is deleted here; the clearing runs only from the listener handed to the
                // dialog.
                AlertUtils.showPositiveAlert(this, "Sure to clear cache?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onClickCleanCache();
                    }
                });
                break;
            case R.id.ll_about_app:
                open(AboutMangoActivity.class);
                break;
            case R.id.ll_log_out:
                AlertUtils.showPositiveAlert(this, "Logout current account?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Session data is cleared by MyAppUtil.logOut before sign2Main navigates
                        // away.
                        MyAppUtil.logOut(SettingsActivity.this);
                        sign2Main();
                    }
                });
                break;
        }
    }

    private void onClickCleanCache() {
        // The label is set to "0KB" before the deletion runs and is not recalculated afterwards.
        tvCacheSize.setText("0KB");
        // runOnUiThread runs the block at once when called on the main thread, as it is from a
        // dialog callback, so the deletion happens synchronously here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CleanUtils.cleanInternalCache();
                CleanUtils.cleanInternalFiles();
            }
        });
    }

}
