/*
 * Implements the update check by requesting "appupdate" through UpdateServiceHolder's requester,
 * parsing the JSON into VallaLinUpdateInfo and passing its model to the callback.
 */
package ads.callback;

import org.json.JSONObject;

import ran4.rkjr7.hfbnfvjp.tool.inner.entities.VallaLinUpdateInfo;
import ads.manager.AdSdkManager;

/**
 * 升级检查
 */
public class AppUpdateChecker implements UpdateCheckListener {

    @Override
    public void onCheck(final UpdateInfoCallback callback) {
        // Without permission, no request is made and the callback is never called.
        if (!AdSdkManager.getInstance().isPermissionGranted()) return;
        UpdateServiceHolder.getRequester().request(null, "appupdate", null, new AdDataSource.Callback() {
            @Override
            public void onResponse(JSONObject response) {
                VallaLinUpdateInfo vallaLinUpdateInfo = new VallaLinUpdateInfo();
                vallaLinUpdateInfo.jsonObjToJavaBean(response);
                // A null callback still lets the request and parsing run.
                if (callback != null) {
                    callback.onUpdateInfo(vallaLinUpdateInfo.getModel());
                }
            }

            // Errors are ignored, so the callback receives nothing on failure.
            @Override
            public void onErrorResponse(String error) {

            }
        });
    }

}
