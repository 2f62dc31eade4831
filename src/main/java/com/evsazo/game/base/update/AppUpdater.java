/*
 * Checks the server for a newer app version and runs the update flow that follows. The constructor
 * calls checkUpdate at once, which skips the request while DownloadService is running and
 * otherwise fetches version info on an IO thread and handles the result on the main thread. A
 * newer version opens one reusable UpdateDialog, whose update button either opens the app market
 * or starts a DownloadService download. A download either runs as a started service with only a
 * toast, or as a bound service whose binder arrives in onServiceConnected to drive a horizontal
 * ProgressDialog, show a result dialog and unbind.
 */
package com.evsazo.game.base.update;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import com.evsazo.game.R;

import com.evsazo.game.api.beans.NewBaseBean;
import com.evsazo.game.api.beans.personalCenter.AppInfo;
import com.evsazo.game.listener.view.CommonDialogListener;
import com.evsazo.game.utils.AppRepository;
import com.evsazo.game.utils.AppUtils;

import java.io.File;
import java.util.List;

import dialog.UpdateDialog;
import app.util2.AppHelper;
import app.util2.DeviceInfo;
import app.util2.ToastUtils2;
import app.share.CommonDialog;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AppUpdater implements ServiceConnection {


    /**
     * Used for toasts, dialogs, the system service lookup and starting, binding and unbinding the
     * download service.
     */
    public Context context;
    /**
     * Set only by showDownloadProgress and null until then, which is why the download listener
     * checks it before each use.
     */
    public ProgressDialog progressDialog;

    /**
     * Both copied from the latest release info passed to showUpdateDialog, even when the dialog is
     * already on screen.
     */
    public String downloadUrl;
    public boolean forceUpdate;
    /**
     * Created on first use and reused, so repeated checks never stack a second update dialog.
     */
    public UpdateDialog updateDialog;
    /**
     * True when the check was started by the user; it only decides whether the up-to-date toast is
     * shown.
     */
    public boolean manualCheck;

    /**
     * Constructing an instance starts the network check right away, so callers need no separate
     * call to checkUpdate.
     */
    public AppUpdater(Context context, boolean manualCheck) {
        this.context = context;
        this.manualCheck = manualCheck;
        checkUpdate();
    }


    @SuppressLint("CheckResult")
    public void checkUpdate() {

        // While a download service is running, only a toast is shown and no version request is
        // sent.
        if (isServiceRunning(context, DownloadService.class.getName())) {
            ToastUtils2.INSTANCE.show("正在下载中..");
            return;
        }
        // The request runs on the IO scheduler and both callbacks run on the main thread, so they
        // can show dialogs and toasts directly.
        AppRepository.getInstance().getUserApi().getAppVersionInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVersionResponse, this::onVersionError);
    }

    /**
     * A successful response carries an AppInfo; the result is also stored through
     * setHasNewVersion, true only when an update dialog is offered, and a failed response is
     * treated like having no update.
     */
    private void onVersionResponse(NewBaseBean response) throws Throwable {

        if (response.isSuccess()) {
            // An update is offered when AppHelper.isVersionLess returns true for the fixed local
            // version string and the server's app_version.
            if (AppHelper.isVersionLess("3.6.7", ((AppInfo) response.getData()).getApp_version())) {
                // The dialog is cancelable only when the server does not require the update: for
                // example, needForceUpdate true gives cancelAble false, so back and outside taps
                // cannot close it.
                showUpdateDialog(((AppInfo) response.getData()), !((AppInfo) response.getData()).getNeedForceUpdate());
                AppUtils.Companion.setHasNewVersion(context, true);
            } else {
                AppUtils.Companion.setHasNewVersion(context, false);
                if (manualCheck) {
                    ToastUtils2.INSTANCE.show("已是最新版本, 无需更新", R.layout.view_custom_toast);
                }
            }
        } else {
            AppUtils.Companion.setHasNewVersion(context, false);
            if (manualCheck) {
                ToastUtils2.INSTANCE.show("已是最新版本, 无需更新", R.layout.view_custom_toast);
            }
        }
    }


    /**
     * A request error looks the same as no update to a manual check, but unlike a failed response
     * it leaves the stored new-version flag unchanged.
     */
    private void onVersionError(Throwable throwable) throws Throwable {
        if (manualCheck) {
            ToastUtils2.INSTANCE.show("已是最新版本, 无需更新", R.layout.view_custom_toast);
        }
    }

    /**
     * With forceUpdate true the user gets only a toast; otherwise a progress dialog is shown and
     * later driven by the bound service's listener.
     */
    public void startDownload(String downloadUrl, boolean forceUpdate) {
        bindDownloadService(downloadUrl, forceUpdate);
        if (forceUpdate) {
            ToastUtils2.INSTANCE.show("正在下载中..");
        } else {
            showDownloadProgress();
        }
    }

    /**
     * The download URL travels as the "app_url" extra. startService does not use this class as a
     * connection, so onServiceConnected is not called and no progress arrives; bindService with
     * BIND_AUTO_CREATE creates the service if needed and delivers its binder to
     * onServiceConnected.
     */
    public final void bindDownloadService(String downloadUrl, boolean forceUpdate) {

        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("app_url", downloadUrl);
        if (forceUpdate) {
            context.startService(intent);
        } else {
            context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        }
    }


    /**
     * Compares the full class name of each running service with className and stops at the first
     * match.
     */
    public final boolean isServiceRunning(Context mContext, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 40 running services are returned, so a match beyond that count is not found.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(40);
        if (serviceList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className) == true) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * A new dialog is built on each call; it cannot be cancelled, so it stays until onFinished
     * dismisses it. With max 100, a progress value of 50 fills half the bar.
     */
    public final void showDownloadProgress() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("下载中...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMax(100);
        progressDialog.show();
    }

    /**
     * The dialog's listeners capture releaseInfo and cancelAble, so button clicks act on the
     * release that was passed here.
     */
    public final void showUpdateDialog(AppInfo releaseInfo, boolean cancelAble) {
        downloadUrl = releaseInfo.getDownload();
        forceUpdate = cancelAble;
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(context);
        }
        // If the dialog is already showing, its title, content and listeners keep their current
        // values.
        if (!updateDialog.isShowing()) {
            updateDialog.setTitle("版本更新");
            updateDialog.setContent(releaseInfo.getContent());
            updateDialog.setCancelable(cancelAble);
            updateDialog.setCanceledOnTouchOutside(cancelAble);
            updateDialog.setOnUpdateClickListener(view -> onUpdateClick(releaseInfo, cancelAble, view));
            updateDialog.setOnLaterClickListener(view -> onLaterClick(view));
            updateDialog.show();
        }
    }

    /**
     * On a market channel the store page opens and no download starts.
     */
    private void onUpdateClick(AppInfo releaseInfo, boolean cancelAble, View view) {
        if (DeviceInfo.Companion.isMarketChannel()) {
            AppUtils.Companion.openAppInMarket(context);
        } else {
            startDownload(releaseInfo.getDownload(), cancelAble);
        }
        // A non-cancelable dialog stays on screen after the update tap, so the user cannot get
        // back into the app past it.
        if (cancelAble) {
            updateDialog.dismiss();
        }
    }

    private void onLaterClick(View view) {
        updateDialog.dismiss();
    }


    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast holds only for the binder returned by the in-process DownloadService.
        DownloadService downloadService = ((DownloadService.LocalBinder) service).getService();
        downloadService.setListener(new DownloadService.DownloadListener() {
            @Override
            public void onProgress(int progress) {
                // The dialog is null when the download was started without showDownloadProgress.
                if (progressDialog != null) {
                    progressDialog.setProgress(progress);
                }
            }

            @Override
            public void onFinished(boolean success, File apkFile) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (context != null) {
                    // The result dialog is built only while a context is held, and the service is
                    // unbound in the same branch.
                    CommonDialog commonDialog = new CommonDialog(context, new CommonDialogListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {

                        }
                    });
                    commonDialog.setTitle("提示")
                            .setContent(success ? "下载完成，点击安装" : "下载失败，点击重试");
                    commonDialog.show();
                    context.unbindService(AppUpdater.this);
                }
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
