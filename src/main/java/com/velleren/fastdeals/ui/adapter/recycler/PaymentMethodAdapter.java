/*
 * Shows payment methods by name in a lookup list and reports each selection change to a
 * PaymentMethodListener. It overrides the same BaseLookupAdapter hooks with the same bodies as
 * PaymentAdapter.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;

import com.velleren.fastdeals.network.models.PaymentMethod;
import com.velleren.fastdeals.ui.dialog.listeners.PaymentMethodListener;

import java.util.List;

public class PaymentMethodAdapter extends BaseLookupAdapter {

    private PaymentMethodListener listener;

    /**
     * A null listener is allowed; selection changes are then not reported.
     */
    public PaymentMethodAdapter(Context context, List itemList, PaymentMethodListener listener) {
        super(context, itemList);
        this.listener = listener;
    }

    @Override
    protected String getItemTitle(int position) {
        // Elements must be PaymentMethod, titled by name.
        PaymentMethod paymentMethod = (PaymentMethod) itemList.get(position);
        return paymentMethod.getName();
    }

    @Override
    protected void onItemSelected(int position) {
        if (listener != null) {
            listener.onPaymentMethodSelectionChanged((PaymentMethod) itemList.get(position), true);
        }
    }

    /**
     * Deselection sends the same method with false.
     */
    @Override
    protected void onItemUnSelected(int position) {
        if (listener != null) {
            listener.onPaymentMethodSelectionChanged((PaymentMethod) itemList.get(position), false);
        }
    }
}
