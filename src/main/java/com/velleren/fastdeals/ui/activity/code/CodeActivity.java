/*
 * Reads an optional code string from the launching intent and keeps it only when it is non-blank;
 * the screen's layout is activity_code.
 */
package com.velleren.fastdeals.ui.activity.code;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.ui.activity.base.BaseActivity;

public class CodeActivity extends BaseActivity implements CodeContract.CodeView {

    public static String EXTRA_CODE = "EXTRA_CODE";

    private String code;

    @Override
    protected void initUI() {
        if (getIntent() != null && getIntent().hasExtra(EXTRA_CODE)) {
            String code = getIntent().getStringExtra(EXTRA_CODE);
            // Blank or whitespace-only extras leave the code field null.
            if (code != null && !code.trim().isEmpty()) {
                this.code = code;
            }
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_code;
    }
}
