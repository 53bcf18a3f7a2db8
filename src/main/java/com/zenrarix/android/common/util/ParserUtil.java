/*
 * Turns a JSON string into nested HashMaps, lists and strings. stringToHashmap tries the text as
 * an array first, then as an object, and fills one static map. A top-level object is flattened by
 * getJsonObject(JSONObject), so keys of nested objects land in that same map. Array elements are
 * built by getChildJsonObject, which keeps nesting. Keys whose arrays hold objects get a "list:"
 * prefix, and scalar values are stored as strings.
 */
package com.zenrarix.android.common.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 파싱 유틸 스트링 to Hashmap 또는  간단 파싱
 */
public class ParserUtil {

    /**
     * Shared result map. Each stringToHashmap call clears and refills this same instance and
     * returns it, so a map held from an earlier call changes on the next call.
     */
    private static HashMap<String, Object> mHash = new HashMap<String, Object>();

    /**
     * 자식 오브젝트가 나올경우 겟제슨오브젝트 호출시 사용
     */
    private static HashMap<String, Object> getChildJsonObject(JSONObject jsonObj) {
        // Builds and returns a fresh map per object, so nesting is kept. The array lookup runs
        // before the object lookup because each returns null when the value is the other kind.
        HashMap<String, Object> tempHash = new HashMap<String, Object>();

        Iterator<String> names = jsonObj.keys();
        while (names.hasNext()) {

            String strKey = names.next();

            JSONArray jsAry = getJsonArray(jsonObj, strKey);
            if (jsAry != null) {
                ArrayList<Object> listChild = new ArrayList<Object>();
                ArrayList<String> listData = new ArrayList<String>();

                for (int i = 0; i < jsAry.length(); i++) {

                    try {
                        HashMap<String, Object> hashTemp = getChildJsonObject(jsAry.getJSONObject(i));
                        listChild.add(hashTemp);

                        // A key whose first element is an object is renamed with the list: prefix.
                        // Example: {"a":[{"x":1}]} is stored as list:a, holding one map where x is
                        // "1".
                        if (i == 0) strKey = "list:" + strKey;
                    }
                    // 자식오브젝트가 아닐경우 그대로 String
                    catch (Exception e) {

                        // The first non-object element makes the whole array be re-read as strings
                        // and ends the loop. If earlier elements were objects, the object list is
                        // kept and these strings are dropped. An array of strings keeps its plain
                        // key, and so does an empty array.
                        listData = getListData(jsAry);
                        break;
                    }
                }

                if (listChild.isEmpty() == false) {
                    tempHash.put(strKey, listChild);
                } else {
                    tempHash.put(strKey, listData);
                }

                continue;
            }

            JSONObject jsObj = getJsonObject(jsonObj, strKey);

            if (jsObj != null) {
                tempHash.put(strKey, getChildJsonObject(jsObj));
            } else {
                try {
                    tempHash.put(strKey, jsonObj.getString(strKey));
                } catch (Exception e) {
                    // A value that getString cannot return is stored as an empty string.
                    tempHash.put(strKey, "");
                }
            }
        }

        return tempHash;
    }

    /**
     * 해쉬맵에서 키에 해당하는 값을 가져오는 겟함수
     */
    public static String getHashMapValue(HashMap<String, Object> hashmap, String strKey) {
        String strValue = "";

        // Returns "" for a missing key; a list value comes back in its toString form.
        if (hashmap.containsKey(strKey) == true) {

            Object obj = hashmap.get(strKey);
            strValue = obj.toString();
        }

        return strValue;
    }

    /**
     * 제슨 어레이 객체 리턴
     */
    private static JSONArray getJsonArray(String strJson) {
        try {
            // Returns null for text that is not a JSON array, which sends stringToHashmap on to
            // the object parse.
            return new JSONArray(strJson);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 제이슨 오브젝트 리턴하는 함수
     */
    private static JSONObject getJsonObject(String strJson) {
        try {
            // Returns null for text that is not a JSON object.
            return new JSONObject(strJson);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 제이슨 어레이를 풀어서 해당 배열의 값을 문자열 리스트로 반환
     */
    private static ArrayList<String> getListData(JSONArray jsonArr) {
        ArrayList<String> listData = new ArrayList<String>();

        for (int i = 0; i < jsonArr.length(); i++) {

            try {
                // Elements that getString cannot read are skipped, so the list can be shorter than
                // the array.
                String strValue = jsonArr.getString(i);
                listData.add(strValue);
            } catch (Exception e) {

            }
        }

        return listData;
    }

    /**
     * 스트링으로 들어오는 난잡한 파싱값을리 리스트로 구분잘해서 해쉬맵 인데 보기 만만하게
     */
    public static HashMap<String, Object> stringToHashmap(String strJSon) {
        // Because of this clear, text that is neither an array nor an object yields an empty map.
        mHash.clear();

        JSONArray jsArray = getJsonArray(strJSon);
        if (jsArray == null) {

            JSONObject jsonObj = getJsonObject(strJSon);
            if (jsonObj != null) getJsonObject(jsonObj);
        } else {
            ArrayList<Object> listArry = new ArrayList<Object>();

            for (int i = 0; i < jsArray.length(); i++) {
                try {
                    // Non-object elements of a top-level array are skipped; the maps built from
                    // the rest go under list:Root.
                    HashMap<String, Object> tempHash = getChildJsonObject(jsArray.getJSONObject(i));
                    listArry.add(tempHash);

                } catch (Exception e) {

                }
            }

            mHash.put("list:Root", listArry);
        }

        return mHash;
    }

    /**
     * 어레이 값을 가져오는 겟 함수
     */
    private static JSONArray getJsonArray(JSONObject jsonObj, String strKey) {
        try {

            // Null when the key is absent or holds something other than an array.
            return jsonObj.getJSONArray(strKey);
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * 제이슨 오브젝트에서 키에 해당하는 자식 오브젝트를 가져오는 함수
     */
    private static JSONObject getJsonObject(JSONObject jsonObj, String strKey) {
        try {

            // Null when the key is absent or holds something other than an object.
            return jsonObj.getJSONObject(strKey);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 받은 제이슨String에서 키 밸류 파싱함수
     */
    private static void getJsonObject(JSONObject jsonObj) {

        // Flattens into mHash: a nested object's keys are written at the top level, so a repeated
        // key name keeps the last value written. Every array key, even an empty one or one holding
        // strings, is stored as list: plus the key and keeps only the elements that are objects.
        Iterator<String> names = jsonObj.keys();
        while (names.hasNext()) {

            String strKey = names.next();

            JSONArray jsAry = getJsonArray(jsonObj, strKey);
            if (jsAry != null) {
                ArrayList<Object> listChild = new ArrayList<Object>();

                for (int i = 0; i < jsAry.length(); i++) {

                    try {
                        HashMap<String, Object> hashTemp = getChildJsonObject(jsAry.getJSONObject(i));
                        listChild.add(hashTemp);
                    } catch (Exception e) {

                    }
                }

                mHash.put("list:" + strKey, listChild);

                continue;
            }

            JSONObject jsObj = getJsonObject(jsonObj, strKey);

            // 자식오브젝트가 있을경우 자식 오브젝트로 다시 검색들어 간다.
            if (jsObj != null) {
                getJsonObject(jsObj);
            } else {

                try {
                    mHash.put(strKey, jsonObj.getString(strKey));
                } catch (Exception e) {
                    mHash.put(strKey, "");
                }
            }
        }
    }

}
