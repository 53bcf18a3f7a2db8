/*
 * Builds Kakao sharing templates for restaurant lists, profiles, reviews and plain posts, and
 * passes each one to a single private dispatcher. The dispatcher shares through the KakaoTalk app
 * when it is available, and otherwise opens the web sharer URL in a browser tab. Every template
 * links both its web and mobile URLs to pWebUrl, and its one button also carries pParamsMap as
 * execution parameters. The object keeps no mutable state, so the methods can be called in any
 * order.
 */
package com.zenrarix.android.common.share

import android.content.ActivityNotFoundException
import android.content.Context

import app.search.RestaurantData

import com.zenrarix.android.common.util.ULog
import com.kakao.sdk.common.util.KakaoCustomTabsClient
import com.kakao.sdk.share.ShareClient
import com.kakao.sdk.share.WebSharerClient
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.template.model.Button
import com.kakao.sdk.template.model.Content
import com.kakao.sdk.template.model.DefaultTemplate
import com.kakao.sdk.template.model.FeedTemplate
import com.kakao.sdk.template.model.Link
import com.kakao.sdk.template.model.ListTemplate

object DiningShare {


    private const val TAG = "DiningShare"


    // 카카오공유하기 - List형식 공유하기
    fun shareListToKakao(
        pContext: Context,
        pTitle: String,
        pListItems: List<RestaurantData>,
        pWebUrl: String,
        pParamsMap: HashMap<String, String>
    ) {
        // Two or more items produce a list template built from at most the first three. For
        // example, with five items, entry 1 reads "1위. name branch". When branch is empty and area
        // is not, area[0] is used in its place. A score of 45 adds the prefix "[45점] ", while 39
        // adds nothing. Bold tags are stripped from the category, and an image containing
        // "noimage" becomes an empty string.
        if (pListItems.size >= 2) {
            val params: ListTemplate =
                ListTemplate(
                    headerTitle = pTitle,
                    headerLink = Link(pWebUrl, pWebUrl),
                    contents = pListItems.take(3).mapIndexed { index, restaurantData ->
                        Content(
                            "${index + 1}위. ${restaurantData.nm} ${if (restaurantData.branch.isEmpty() && restaurantData.area.isNotEmpty()) restaurantData.area[0] else restaurantData.branch}",
                            if (restaurantData.image.contains("noimage")) "" else restaurantData.image,
                            Link(pWebUrl, pWebUrl),
                            "${if(restaurantData.score >= 40) "[${restaurantData.score}점] " else ""}${restaurantData.category.replace("<b>", "").replace("</b>", "")}"
                        )
                    },
                    buttons = listOf(Button("예시앱에서 보기", Link(pWebUrl, pWebUrl, pParamsMap, pParamsMap)))
                )
            shareKakaoWithCheckInstalled(pContext, params)
        } else if (pListItems.isNotEmpty()) {
            // Exactly one item produces a feed instead, with an empty title and pTitle as its
            // description. An empty list shares nothing and logs nothing.
            val params: FeedTemplate =
                FeedTemplate(
                    content = Content(
                        title = "",
                        imageUrl = if (pListItems[0].image.contains("noimage")) URL_DEFAULT_THUMBNAIL_IMG else pListItems[0].image,
                        link = Link(pWebUrl, pWebUrl),
                        description = pTitle
                    ),
                    buttons = listOf(Button("예시앱에서 보기", Link(pWebUrl, pWebUrl, pParamsMap, pParamsMap)))
                )
            shareKakaoWithCheckInstalled(pContext, params)
        }
    }

    // 카카오공유하기 - Profile형식 공유하기
    fun shareProfileToKakao(
        pContext: Context,
        pTitle: String,
        pDescription: String,
        pImgSrc: String,
        pWebUrl: String,
        pParamsMap: HashMap<String, String>
    ) {
        ULog.d("DiningShare_shareToKakao", "{pTitle=$pTitle,  pDescription=$pDescription, pImgSrc=$pImgSrc, pWebUrl=$pWebUrl, pParamsMap=$pParamsMap}")
        // An image containing "noimage" is replaced by the default thumbnail, while any other
        // value is passed through as is.
        val params: FeedTemplate =
            FeedTemplate(
                content = Content(
                    title = pTitle,
                    imageUrl = if (pImgSrc.contains("noimage")) URL_DEFAULT_THUMBNAIL_IMG else pImgSrc,
                    link = Link(pWebUrl, pWebUrl),
                    description = pDescription
                ),
                buttons = listOf(Button("예시앱에서 보기", Link(pWebUrl, pWebUrl, pParamsMap, pParamsMap)))
            )
        shareKakaoWithCheckInstalled(pContext, params)
    }

    // 카카오공유하기 - Review형식 공유하기
    fun shareReviewToKakao(
        pContext: Context,
        pTitle: String,
        pDescription: String,
        pImgSrc: String,
        pWebUrl: String,
        pParamsMap: HashMap<String, String>
    ) {
        ULog.d("DiningShare_shareToKakao", "{pDescription=$pDescription, pImgSrc=$pImgSrc, pWebUrl=$pWebUrl, pParamsMap=$pParamsMap}")
        // Unlike the profile template, pImgSrc is used unchanged here, with no "noimage"
        // substitution.
        val params: FeedTemplate =
            FeedTemplate(
                content = Content(
                    title = pTitle,
                    imageUrl = pImgSrc,
                    link = Link(pWebUrl, pWebUrl),
                    description = pDescription
                ),
                buttons = listOf(Button("예시앱에서 보기", Link(pWebUrl, pWebUrl, pParamsMap, pParamsMap)))
            )
        shareKakaoWithCheckInstalled(pContext, params)
    }


    // 카카오공유하기 - Default형식 공유하기
    fun shareToKakao(
        pContext: Context,
        pDescription: String,
        pImgSrc: String,
        pWebUrl: String,
        pParamsMap: HashMap<String, String>
    ) {
        ULog.d("DiningShare_shareToKakao", "{pDescription=$pDescription, pImgSrc=$pImgSrc, pWebUrl=$pWebUrl, pParamsMap=$pParamsMap}")
        // The title is always empty, so pDescription carries all of the text, and the image is not
        // checked for "noimage".
        val params: FeedTemplate =
            FeedTemplate(
                content = Content(
                    title = "",
                    imageUrl = pImgSrc,
                    link = Link(pWebUrl, pWebUrl),
                    description = pDescription
                ),
                buttons = listOf(Button("예시앱에서 보기", Link(pWebUrl, pWebUrl, pParamsMap, pParamsMap)))
            )
        shareKakaoWithCheckInstalled(pContext, params)
    }

    // 카카오 앱 설치 여부 확인 후 분기처리
    private fun shareKakaoWithCheckInstalled(
        pContext: Context,
        pParams: DefaultTemplate
    ) {
        // 카카오톡 설치여부 확인(Intent 가능여부 확인)
        if (ShareClient.instance.isKakaoTalkSharingAvailable(pContext)) {
            // 카카오톡 공유 - Intent 실행
            ShareClient.instance.shareDefault(pContext, pParams) { sharingResult, error ->
                if (error != null) {
                    // A failure is only logged, and the caller receives no signal that sharing
                    // failed.
                    ULog.e("DiningShare_shareToKakao", "카카오톡 공유 실패", error)
                } else if (sharingResult != null) {
                    ULog.d("DiningShare_shareToKakao", "카카오톡 공유 성공 ${sharingResult.intent}")
                    // The SDK only returns the intent, so this line is what actually opens
                    // KakaoTalk.
                    pContext.startActivity(sharingResult.intent)

                    // 카카오톡 공유에 성공했지만 아래 경고 메시지가 존재할 경우 일부 컨텐츠가 정상 동작하지 않을 수 있습니다.
                    ULog.w("DiningShare_shareToKakao", "Warning Msg=${sharingResult.warningMsg}")
                    // These messages are logged on every success, even when they are empty.
                    ULog.w("DiningShare_shareToKakao", "Argument Msg=${sharingResult.argumentMsg}")
                }
            }
        } else {
            // 카카오톡 미설치 시 웹 공유 페이지를 띄움
            val sharerUrl = WebSharerClient.instance.makeDefaultUrl(pParams)
            // Browser fallback: the default browser is tried first. If that throws
            // UnsupportedOperationException, the URL is opened through the plain custom tabs call.
            try {
                KakaoCustomTabsClient.openWithDefault(pContext, sharerUrl);
            } catch (e: UnsupportedOperationException) {
                try {
                    KakaoCustomTabsClient.open(pContext, sharerUrl);
                } catch (e: ActivityNotFoundException) {
                    // A missing browser on the second attempt is logged and swallowed, so the
                    // share silently does nothing.
                    ULog.e("DiningShare_shareToKakao", "카카오톡 공유 실패 - 브라우저를 찾을 수 없음", e)
                }
            }
        }
    }

    /**
     * Thumbnail used when a source image contains "noimage". It applies to the single-item list
     * feed and to the profile feed.
     */
    private const val URL_DEFAULT_THUMBNAIL_IMG = "https://cdn.example/new/images/mobile/profile/kakaotalk_share_no_image_800x400.png"
}
