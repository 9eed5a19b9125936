/*
 * Shows plan gauges and their plans in an expandable list built from a JSON argument, and fetches
 * a chosen plan from the server to show its details. newInstance stores the JSON under "data".
 * onBindView reads it, parses it into mGauges, indexes each gauge's plans by gauge id in mPlans,
 * then builds the adapter and fills it with both. The adapter's viewDetail callback stores the
 * chosen plan in product, and the request's success handler reads it for the dialog and the event
 * call.
 */
package com.rw.mango.ui.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.valtarix.sdk.net.RetrofitCreateHelper;
import com.valtarix.sdk.net.exception.ApiException;
import com.valtarix.sdk.net.handler.ProgressHandler;
import com.valtarix.sdk.net.handler.SchedulerHandler;
import com.rw.mango.R;
import com.rw.mango.adapter.PackPaidExpandableAdapter;
import com.rw.mango.bean.PackBean;
import com.rw.mango.bean.PlanBean;
import com.rw.mango.net.api.PlanApi;
import com.rw.mango.net.observer.HttpObserver;
import com.rw.mango.net.response.ResponseHandler;
import com.rw.mango.ui.dialog.DialogPlanDetails;
import com.rw.mango.ui.fragment.base.BaseUtilsFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackListFragment extends BaseUtilsFragment implements PackPaidExpandableAdapter.OnViewDetailListener {

    @BindView(R.id.expandable_listview)
    ExpandableListView elv;

    private String data;
    private PackPaidExpandableAdapter mPackPaidExpandableAdapter;
    private List<PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean> mGauges;
    /**
     * Maps a gauge id to that gauge's plans; if two gauges share an id, the later one's plans
     * replace the earlier one's.
     */
    private Map<Integer, List<PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean.SourcePlansListBean>> mPlans=new HashMap<>();
    private PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean.SourcePlansListBean product;

    public static PackListFragment newInstance(String data) {
        Bundle args = new Bundle();
        args.putString("data", data);
        PackListFragment fragment = new PackListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Object setLayout() {
        return R.layout.fragment_packs_list;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        initArguments();
        // Without a "data" argument, neither parsing nor list setup happens, and elv is left with
        // no adapter.
        if (data != null) {
            initData();
            initExpandableListView();
        }

    }

    private void initData() {
        // The TypeToken keeps the generic element type for Gson. If parsing yields null, mPlans
        // stays empty, and the null mGauges is still passed to fillNewData.
        mGauges = GsonUtils.fromJson(data, new TypeToken<List<PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean>>() {}.getType());
        if (mGauges !=null){
            // Clearing first keeps plans from an earlier parse out of the map if onBindView runs
            // again.
            mPlans.clear();
            for (PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean bean:mGauges){
                mPlans.put(bean.getId(),bean.getSourcePlansList());
            }
        }
    }

    private void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            data = bundle.getString("data");
        }
    }

    private void initExpandableListView() {
        mPackPaidExpandableAdapter = new PackPaidExpandableAdapter(_mActivity, this);
        elv.setDivider(null);
        elv.setDividerHeight(0);
        elv.setAdapter(mPackPaidExpandableAdapter);
        elv.setGroupIndicator(null);
        elv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves group expand and collapse to the ExpandableListView's
                // default handling.
                return false;
            }
        });

        mPackPaidExpandableAdapter.fillNewData(mGauges, mPlans);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void viewDetail(PackBean.PayTypePacksBean.PlanTypeVOSBean.SourcePlanGaugesBean.SourcePlansListBean product) {
        // Kept in a field because the asynchronous callback reads it when the response arrives, so
        // it uses whichever plan was chosen last.
        this.product = product;
        if (product != null) {
            refreshCurrentPhonePlan();
        }
    }

    private void refreshCurrentPhonePlan(){
        RetrofitCreateHelper.createApi(PlanApi.class)
                .getCurrentPlans("" + product.getId())
                .compose(ResponseHandler.rxResponseHelper())
                .compose(SchedulerHandler.rxDefaultSchedulerHelper())
                .compose(bindToLifecycle())
                .compose(ProgressHandler.applyProgressBar(_mActivity))
                .subscribe(new HttpObserver<PlanBean>() {
                    @Override
                    public void onNext(PlanBean mPlanBean) {
                        // A null plan body shows nothing and skips the event call.
                        if (mPlanBean != null) {
                            new DialogPlanDetails(_mActivity, mPlanBean.getKvDescShow(), "Plan Details", product).show();
                            mActivity.fetchFBEvent(""+product.getId(), 1);
                        }
                    }
                    @Override
                    public void onError(ApiException e) {
                        // Failures reach the user only as a toast with the exception's display
                        // message.
                        toast(e.getDisplayMessage());
                    }
                });
    }

}
