/*
 * Copies photo records into image info objects field by field: thumbnail, original URL, poster
 * details, date and the two review ids. The JVM class name is pinned, so Java callers reach the
 * function through ShopProfileFoodPhotoDataKt.
 */
@file:JvmName("ShopProfileFoodPhotoDataKt")

package com.zenrarix.android.feature.shopprofile.data

import app.image.ImageInfoData
import java.util.ArrayList

// Converts at most the first six photos into image viewer entries
fun convertPhotoDataToImagesInfoData(photoDataList: ArrayList<PhotoData>): ArrayList<ImageInfoData> {
    val imageInfoList = arrayListOf<ImageInfoData>()
    for (i in 0 until photoDataList.size) {
        // With ten photos, indices 0 to 5 are copied and the loop stops at 6; with three, all are
        // copied and this break never runs.
        if (i == 6) break
        val imageInfoData = ImageInfoData().apply {
            thumbUrl = photoDataList[i].thumb
            imageUrl = photoDataList[i].origin
            userName = photoDataList[i].user_name
            userPhoto = photoDataList[i].user_photo
            userIntro = photoDataList[i].user_intro
            vuid = photoDataList[i].user_v_uid
            writeDate = photoDataList[i].date
            vCIID = photoDataList[i].v_ciid
            vRVID = photoDataList[i].v_rvid
        }
        imageInfoList.add(imageInfoData)
    }

    return imageInfoList
}
