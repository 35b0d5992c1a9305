/*
 * Pairs a view told whether a complaint was sent with a presenter that submits the complaint's
 * details text.
 */
package com.velleren.fastdeals.ui.fragment.complaints;

import com.velleren.fastdeals.ui.fragment.base.BaseContract;

public interface ComplaintsContract {

    interface ComplaintsView{
        void onComplaintSentSuccessfully(String msg);
        void onSendComplaintFailed(String msg);
    }

    interface ComplaintsPresenter extends BaseContract.BasePresenter{
        void sendComplaint(String details);
    }
}
