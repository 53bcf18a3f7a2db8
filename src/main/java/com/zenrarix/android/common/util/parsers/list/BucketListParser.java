/*
 * Turns a JSON response string into a BucketListResult holding the bucket count and one BucketItem
 * for each entry of data.bucket.list. The result object is returned in every case: when data is
 * absent it stays empty, and when parsing throws, the fields set before the failure are kept.
 */
package com.zenrarix.android.common.util.parsers.list;

import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.feature.common.bucket.data.BucketItem;
import com.zenrarix.android.feature.common.bucket.data.BucketListResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BucketListParser {

    public BucketListResult getBucketData(String data) {

        BucketListResult listData = new BucketListResult();

        try {
            JSONParserUtil parserUtil = new JSONParserUtil();
            JSONObject jsonObject = new JSONObject(data);
            JSONObject dataObj = parserUtil.getJsonObject(jsonObject, "data");
            if (dataObj != null) {
                JSONObject bucketObj = parserUtil.getJsonObject(dataObj, "bucket");
                // The count and the list both come from the bucket object nested under data.
                listData.setBucketCount(parserUtil.getInt(bucketObj, "count"));
                JSONArray bucketList = parserUtil.getJsonArray(bucketObj, "list");
                ArrayList<BucketItem> items = new ArrayList<>();
                if (bucketList != null && bucketList.length() > 0) {
                    for (int k=0; k<bucketList.length(); k++) {
                        JSONObject item = bucketList.getJSONObject(k);
                        // The image is read from the item's nested r_abstract object, while the
                        // id, title, count and description come from the item itself.
                        JSONObject abstractObj = parserUtil.getJsonObject(item, "r_abstract");

                        BucketItem bucket = new BucketItem();
                        bucket.setId(parserUtil.getString(item, "id"));
                        bucket.setTitle(parserUtil.getString(item, "title"));
                        bucket.setCount(parserUtil.getInt(item, "count"));
                        bucket.setImage(parserUtil.getString(abstractObj, "img"));
                        bucket.setDesc(parserUtil.getString(item, "description"));
                        items.add(bucket);
                    }
                }
                // Items are attached even when the list is empty or absent, so once data is
                // present callers get an empty list rather than none.
                listData.setBucketItems(items);
            }
        } catch (Exception e) {}
        return listData;
    }
}
