/*
 * Receives a PaymentMethod and whether it is now selected or deselected.
 */
package com.velleren.fastdeals.ui.dialog.listeners;

import com.velleren.fastdeals.network.models.PaymentMethod;

public interface PaymentMethodListener {
    void onPaymentMethodSelectionChanged(PaymentMethod paymentMethod, boolean selected);
}
