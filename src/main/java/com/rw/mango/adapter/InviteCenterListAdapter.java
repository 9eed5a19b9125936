/*
 * Fills each invite record row with the inviter and invitee service numbers, the invite time and a
 * profile text, each placed into a labelled format string.
 */
package com.rw.mango.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rw.mango.R;
import com.rw.mango.bean.InviteClientBean;

public class InviteCenterListAdapter extends BaseQuickAdapter<InviteClientBean, BaseViewHolder> {



    public interface PayPackOrderListener {
        void payPackOrder(InviteClientBean orderBean);
    }

    public InviteCenterListAdapter() {
        super(R.layout.item_invite_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteClientBean item) {



        // Values are inserted with %s, so a null field shows as the text "null" after the label.
        helper.setText(R.id.tv_inviter, String.format("Inviter：%s",item.getOwnerServiceNo()));
        helper.setText(R.id.tv_be_inviter, String.format("Be Inviter：%s",item.getClientServiceNo()));
        helper.setText(R.id.tv_time, String.format("Invite Time：%s",item.getCreateTimeShow()));
        helper.setText(R.id.tv_profile_show, item.getProfileToShow());


    }
}
