package com.velleren.fastdeals.ui.activity.splash;

import android.content.Intent;
import android.os.Handler;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.ui.activity.base.BaseActivity;
import com.velleren.fastdeals.ui.activity.main.MainActivity;

public class SplashActivity extends BaseActivity implements SplashContract.SplashView {

    private final int SPLASH_DISPLAY_LENGTH = 2000;
    private SplashContract.SplashPresenter presenter;

    @Override
    protected void initUI() {
        presenter = new SplashPresenter(this, this);
        // Favorites are fetched only for a non-blank client id.
        if (presenter.getClientId() != null && !presenter.getClientId().trim().isEmpty()) {
            presenter.loadFavorites(presenter.getClientId());
        }
        // Moves on after 2000 ms whether or not favorites have loaded, unless back has closed the
        // splash meanwhile. finish() keeps the splash out of the back stack.
        new Handler().postDelayed(() -> {
            if (isFinishing())
                return;
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_splash;
    }
}
