/*
 * Runs one HTTP GET off the UI thread and hands the response body to up to three listeners.
 * onPreExecute shows a non-cancelable progress dialog, and doInBackground calls HttpFetcher.fetch
 * with the first argument. onPostExecute then passes the string through deliverResult to each
 * non-null listener and dismisses the dialog afterwards. When the fetch fails the body is null,
 * and listeners receive null.
 */
package com.milevio.chesttrackerforcr;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public class FetchTask extends AsyncTask {
    private ProgressDialog dialog;
    private Context context;
    private ResponseListener listenerProfile;
    private ChestCycleListener listenerChestCycle;
    private ClanListener listenerClan;

    public FetchTask(Context context, ResponseListener listenerProfile, ChestCycleListener listenerChestCycle, ClanListener listenerClan) {
        this.context = context;
        this.listenerProfile = listenerProfile;
        this.listenerChestCycle = listenerChestCycle;
        this.listenerClan = listenerClan;
    }

    /**
     * The dialog is created on first use and reused afterwards; setCancelable(false) stops back
     * presses from closing it while the request runs.
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("Please wait...");
            dialog.setIndeterminate(false);
            dialog.setCancelable(false);
        }

        dialog.show();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected String fetchJson(String... url) {
        return new HttpFetcher().fetch(url[0]);
    }

    /**
     * The same string goes to the profile, chest-cycle and clan listeners in that order; the
     * dialog is dismissed only after all of them return.
     */
    protected void deliverResult(String result) {
        super.onPostExecute(result);
        if (listenerProfile != null) listenerProfile.onResponse(result);
        if (listenerChestCycle != null) listenerChestCycle.onChestCycleLoaded(result);
        if (listenerClan != null) listenerClan.onClanLoaded(result);
        dismissDialog();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // execute(url) hands the raw task an Object[], so the URL is cast on its own.
        return fetchJson((String) params[0]);
    }

    @Override
    protected void onPostExecute(Object o) {
        deliverResult((String) o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        showDialog();
    }
}
