/*
 * Lookup list of payment methods. It fills BaseLookupAdapter's row hooks so that each row shows
 * the method's name. Selecting or deselecting a row is forwarded to PaymentMethodListener with
 * true or false.
 */
package com.velleren.fastdeals.ui.adapter.recycler;

import android.content.Context;

import com.velleren.fastdeals.network.models.PaymentMethod;
import com.velleren.fastdeals.ui.dialog.listeners.PaymentMethodListener;

import java.util.List;

public class PaymentAdapter extends BaseLookupAdapter {

    private PaymentMethodListener listener;

    public PaymentAdapter(Context context, List itemList, PaymentMethodListener listener) {
        super(context, itemList);
        this.listener = listener;
    }

    @Override
    protected String getItemTitle(int position) {
        // Elements must be PaymentMethod; the row title is the method's name.
        PaymentMethod payment = (PaymentMethod) itemList.get(position);
        return payment.getName();
    }

    @Override
    protected void onItemSelected(int position) {
        if (listener != null) {
            listener.onPaymentMethodSelectionChanged((PaymentMethod) itemList.get(position), true);
        }
    }

    /**
     * Uses the same callback as selection, with false, so the listener tells the two apart only by
     * the flag.
     */
    @Override
    protected void onItemUnSelected(int position) {
        if (listener != null) {
            listener.onPaymentMethodSelectionChanged((PaymentMethod) itemList.get(position), false);
        }
    }
}
