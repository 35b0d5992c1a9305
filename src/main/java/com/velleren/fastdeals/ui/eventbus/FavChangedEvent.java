/*
 * Carries one flag, set at construction, telling subscribers whether a favourite changed.
 */
package com.velleren.fastdeals.ui.eventbus;

public class FavChangedEvent {
    public boolean favChanged;
    public FavChangedEvent(boolean favChanged) {
        this.favChanged = favChanged;
    }
}
