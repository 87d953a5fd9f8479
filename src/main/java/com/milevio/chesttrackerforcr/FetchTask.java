package com.milevio.chesttrackerforcr;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public class FetchTask extends AsyncTask {
    private ProgressDialog dialog;
    private Context context;
    private ResponseListener listenerPlayers;
    private ErrorListener listenerClan;
    private ProfileListener listenerProfile;

    public FetchTask(Context context, ResponseListener listenerPlayers, ErrorListener listenerClan, ProfileListener listenerProfile) {
        this.context = context;
        this.listenerPlayers = listenerPlayers;
        this.listenerClan = listenerClan;
        this.listenerProfile = listenerProfile;
    }

    /**
     * Built once, reused on later shows, and not cancellable by the user.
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
        // Only the first URL is fetched; at least one must be given or the index fails.
        return new HttpFetcher().fetch(url[0]);
    }

    protected void deliverResult(String result) {
        super.onPostExecute(result);
        if (listenerPlayers != null) listenerPlayers.onResponse(result);
        // Every non-null listener receives the same result, which is null when the fetch failed.
        if (listenerClan != null) listenerClan.onError(result);
        if (listenerProfile != null) listenerProfile.onProfileLoaded(result);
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
