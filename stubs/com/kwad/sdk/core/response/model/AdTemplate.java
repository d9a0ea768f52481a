// Stand-in for the Kuaishou ad template model: reads each entry of "adInfo" and its
// adBaseInfo.packageSize from the template JSON.
package com.kwad.sdk.core.response.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();

    public void parseJson(JSONObject json) {
        adInfoList = new ArrayList<>();
        JSONArray list = json.optJSONArray("adInfo");
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            JSONObject base = item == null ? null : item.optJSONObject("adBaseInfo");
            AdInfo info = new AdInfo();
            info.adBaseInfo.packageSize = base == null ? 0 : base.optLong("packageSize");
            adInfoList.add(info);
        }
    }
}
