/*
 * Shows the detail of one product. onBindView sets the title and parses the product, which is
 * passed as a JSON intent extra under "HomeProductData". It then fills a square image banner, the
 * name and the price, and loads the product's detail URL into a web view. Two contact rows read
 * stored numbers from SPUtils and open a chat or a call only when the number is non-empty. After
 * binding, fetchFBEvent is called with the product id as a string and 2.
 */
package com.rw.mango.ui.activity.device;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.rw.mango.R;
import com.rw.mango.bean.HomeProductData;
import com.rw.mango.core.AppKey;
import com.rw.mango.ui.activity.base.BaseUtilsActivity;
import com.rw.mango.ui.widgets.CustomWebView;
import com.rw.mango.ui.widgets.GlideImageLoader;
import com.youth.banner.Banner;

public class DeviceDetailActivity extends BaseUtilsActivity {


    /**
     * ButterKnife fills these fields through DeviceDetailActivity_ViewBinding, which requires each
     * id to exist in the layout.
     */
    @BindView(R.id.detail_webview)
    CustomWebView mCustomWebView;
    @BindView(R.id.tv_navi_title)
    AppCompatTextView tvNaviTitle;
    @BindView(R.id.banner_detail)
    Banner mBanner;
    @BindView(R.id.tv_device_name)
    AppCompatTextView tvDeviceName;
    @BindView(R.id.tv_device_price)
    AppCompatTextView tvDevicePrice;
    /**
     * setViews skips all view setup while this is null.
     */
    private HomeProductData mHomeProductData;


    @Override
    protected Object setLayout() {
        return R.layout.activity_device_detail;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        initNaviHeadView();
        initData();
        setViews();

        // This reads mHomeProductData with no null check, so it needs a parsed product; the id is
        // turned into a string by appending "".
        fetchFBEvent(mHomeProductData.getId()+"", 2);
    }

    private void initWebview() {
        WebSettings webSettings = mCustomWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // A wide viewport together with overview mode fits the page width to the screen, and the
        // zoom settings let the user enlarge it.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Starts the page at 100 percent scale.
        mCustomWebView.setInitialScale(100);
        webSettings.setAllowFileAccess(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        // With a null or empty URL, nothing is loaded and the web view stays blank.
        if (!StringUtils.isEmpty(mHomeProductData.getProductDetailUrl())) {
            mCustomWebView.loadUrl(mHomeProductData.getProductDetailUrl());
            mCustomWebView.requestFocus();
            return;
        }
    }

    @Override
    protected void initNaviHeadView() {
        tvNaviTitle.setText("Device Detail");
    }

    private void initData() {
        // The product comes as a JSON string, which Gson maps onto HomeProductData.
        String productDataString = getIntentString("HomeProductData");
        mHomeProductData = GsonUtils
                .fromJson(productDataString, HomeProductData.class);
    }


    private void setViews() {
        // The banner, the info texts and the web view all read the product, so none of them runs
        // when it is null.
        if (mHomeProductData != null) {
            initBanner();
            initDeviceInfo();
            initWebview();

        }
    }

    private void initBanner() {
        // Width and height are both the screen width, giving a square banner, for example 1080 by
        // 1080 on a screen 1080 pixels wide.
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth());
        mBanner.setLayoutParams(layoutParams);
        // Images are fetched through GlideImageLoader, and the list set on the banner comes from
        // the product.
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(mHomeProductData.getImagesShow());
        mBanner.start();
    }


    private void initDeviceInfo() {
        tvDeviceName.setText(mHomeProductData.getProductName());
        tvDevicePrice.setText(mHomeProductData.getPriceShow());
    }


    @OnClick({R.id.ll_whatsapp, R.id.ll_mango_support})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A missing or empty stored number means the tap opens nothing.
            case R.id.ll_whatsapp:
                if (!StringUtils.isEmpty(SPUtils.getInstance()
                        .getString(AppKey.SP_WHATSAPP_NUMBER.name()))) {
                    openWhatsApp(
                            SPUtils.getInstance()
                                    .getString(AppKey.SP_WHATSAPP_NUMBER.name())
                            , "", "", "");
                }

                break;
            case R.id.ll_mango_support:
                if (!StringUtils.isEmpty(SPUtils.getInstance()
                        .getString(AppKey.SP_SERVICE_NUMBER.name()))) {
                    // The stored service number is passed to tel only when it is non-empty.
                    tel(SPUtils.getInstance()
                            .getString(AppKey.SP_SERVICE_NUMBER.name()));
                }
                break;
        }
    }
}
