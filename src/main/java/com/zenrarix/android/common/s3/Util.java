/*
 * Builds display values for an S3 transfer's progress and formats byte counts in binary units.
 */
package com.zenrarix.android.common.s3;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;

import java.util.Map;

public class Util {

    public static void fillMap(Map<String, Object> map, TransferObserver observer,
                               boolean isChecked) {
        // Using double avoids long division truncation: 300 of 1200 bytes gives 25.
        int progress = (int) ((double) observer.getBytesTransferred() * 100 / observer
                .getBytesTotal());
        map.put("id", observer.getId());
        map.put("checked", isChecked);
        map.put("fileName", observer.getAbsoluteFilePath());
        map.put("progress", progress);
        map.put("bytes", getBytesString(observer.getBytesTransferred()) + "/"
                + getBytesString(observer.getBytesTotal()));
        map.put("state", observer.getState());
        map.put("percentage", progress + "%");
    }

    public static String getBytesString(long bytes) {
        String[] quantifiers = new String[]{
                "KB", "MB", "GB", "TB"
        };
        double speedNum = bytes;
        // Division comes before the first check, so results start at KB; the first unit under 512
        // wins, so 1048576 bytes gives 1.00 MB, and 512 TB or more gives an empty string.
        for (int i = 0; i < quantifiers.length; i++) {
            speedNum /= 1024;
            if (speedNum < 512) {
                return String.format("%.2f", speedNum) + " " + quantifiers[i];
            }
        }
        return "";
    }

}
