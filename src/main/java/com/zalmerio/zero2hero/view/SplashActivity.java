package com.zalmerio.zero2hero.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zalmerio.zero2hero.ZTHApplication;
import com.zalmerio.zero2hero.databinding.ActivitySplashBinding;
import com.zalmerio.zero2hero.network.Api;
import com.zalmerio.zero2hero.network.ApiServiceFileCallback;
import com.zalmerio.zero2hero.network.ApiServiceJSONCallback;
import com.zalmerio.zero2hero.network.FileHelper;
import com.zalmerio.zero2hero.view.base.activity.BaseActivity;

import org.json.JSONObject;

import java.io.File;

/**
 * The launcher: shows the splash and its progress while the services start and the balance is
 * fetched from the server into the balance folder, with its parameters (the bundled data stays in
 * use when a fetch fails), then opens the main menu with the extras the splash was started with.
 */
public class SplashActivity extends BaseActivity {

    private static final long CHECK_INTERVAL = 100;

    private ActivitySplashBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean balanceReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fetchBalance();
        handler.post(this::checkReady);
    }

    private void fetchBalance() {
        File balanceDir = FileHelper.Companion.balanceDir(this);
        Api.getInstance().getBalanceFile(this, "/balance.zip", FileHelper.Companion.cachePath(this).getPath(), new ApiServiceFileCallback() {
            @Override
            public void success(String path) {
                if (!FileHelper.Companion.unpackZip(balanceDir.getPath(), path)) {
                    Log.i("BALANCE", "No balance in the download; the bundled data is used");
                }
                new File(path).delete();
                fetchBalanceParams();
            }

            @Override
            public void failed(Exception exception) {
                Log.i("BALANCE", "The bundled data is used: " + exception.getMessage());
                fetchBalanceParams();
            }
        });
    }

    /**
     * The server's balance parameters are saved where GameManager reads them; on failure the saved
     * or bundled ones stay.
     */
    private void fetchBalanceParams() {
        Api.getInstance().getActualBalance(this, new ApiServiceJSONCallback() {
            @Override
            public void success(JSONObject data) {
                FileHelper.Companion.saveFile(data.toString(), FileHelper.Companion.defParamsPath(SplashActivity.this));
                handler.post(SplashActivity.this::onBalanceReady);
            }

            @Override
            public void failed(Exception error) {
                Log.i("BALANCE", "The saved or bundled balance parameters are used");
                handler.post(SplashActivity.this::onBalanceReady);
            }
        });
    }

    /**
     * The services start once the balance is in place: the engine they create reads it once.
     */
    private void onBalanceReady() {
        balanceReady = true;
        ZTHApplication.getInstance().startInitialize(this);
    }

    private void checkReady() {
        boolean servicesReady = ZTHApplication.getInstance().isServicesInitialized();
        int progress = (balanceReady ? 50 : 0) + (servicesReady ? 50 : 0);
        binding.progressBar.setProgress(progress);
        binding.progressText.setText(progress + "%");
        if (!balanceReady || !servicesReady) {
            handler.postDelayed(this::checkReady, CHECK_INTERVAL);
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
