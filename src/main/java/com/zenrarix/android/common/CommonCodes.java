package com.zenrarix.android.common;

import com.zenrarix.android.feature.base.MainHeaderType;

import java.util.ArrayList;

/**
 * Global int codes and shared app state. Each code group (NETWORK_, RESULT_, WEBVIEW_STATE_,
 * HANDLER_WHAT_) is numbered from 0 on its own, so the same number recurs across groups. Compare a
 * value only against constants of its own group.
 */
public class CommonCodes {
	/**
	 * Network request codes. No two of them share a value. A new code must take an unused number
	 * so it stays distinguishable from every other request.
	 */
	public static final int NETWORK_CODE_USERINFO 					= 0; //유저정보 조회
	public static final int NETWORK_CODE_USERSAVE 					= 1; //유저정보 저장
	public static final int NETWORK_CODE_EMAILCHECK 				= 2; //이메일 중복체크

    public static final int NETWORK_CODE_LOGOUT 					= 3; //로그아웃

	public static final int NETWORK_CODE_DEACTIVE 					= 4; //유저정보 비활성화
	public static final int NETWORK_CODE_PHONECERT 					= 5; //휴대폰번호 인증
	public static final int NETWORK_CODE_PROHIBITED 				= 6; //유저영구정지
	public static final int NETWORK_CODE_EMAINRESEND 				= 7; //인증메일 재발송
	public static final int NETWORK_CODE_POINTLODING 				= 8; //포인트 정책, 유저 포인트 로딩
	public static final int NETWORK_CODE_POINTFILTER 				= 9; //포인트현황
	public static final int NETWORK_CODE_POINTPAGING 				= 10; //포인트현황 paging
	public static final int NETWORK_CODE_PROFILE_INFO 				= 11; //프로필 정보, 포인트정책, 유저포인트
	public static final int NETWORK_CODE_PROFILE_REVIEWCHECK 		= 12; //프로필에서 리뷰체크
	public static final int NETWORK_CODE_PROFILE_FAVORITES 			= 13; //프로필 - 즐겨찾기 리스트
	public static final int NETWORK_CODE_AD 						= 14; //광고정보 확인
	/**
	 * Its comment matches NETWORK_CODE_AD, but the value is distinct, so the two requests stay
	 * apart.
	 */
	public static final int NETWORK_CODE_AD_END 					= 15; //광고정보 확인
	/**
	 * 16 is skipped here because NETWORK_CODE_SHORT_URL holds it further down.
	 */
	public static final int NETWORK_CODE_PASS_CHANGE 				= 17; //비밀번호 변경
	public static final int NETWORK_CODE_REVIEW_SEARCH 				= 18; //리뷰 갯수 검색
	public static final int NETWORK_CODE_PASSWORD_FIND 				= 19; //비밀번호찾기
	public static final int NETWORK_CODE_CONFIG 					= 20; //환경정보
	public static final int NETWORK_CODE_FACEBOOK_LINK 				= 21; //페이스북 연동
	public static final int NETWORK_CODE_BANNER_LOG 				= 22; //배너 로그
	public static final int NETWORK_CODE_PASSWORD_CERT 				= 23; //비밀번호 인증
	public static final int NETWORK_CODE_FIND_MEMBER 				= 24; //회원 찾기
	public static final int NETWORK_CODE_VOTE 						= 25; //투표
	/**
	 * Out of order: it fills the gap between 15 and 17.
	 */
	public static final int NETWORK_CODE_SHORT_URL 					= 16; //디세쿠 공유
	public static final int NETWORK_CODE_BUCKET_LIST 				= 26; //가고싶다 리스트
	public static final int NETWORK_CODE_MYDACO 					= 27; //My디세코
	public static final int NETWORK_CODE_BUCKET_DEL 				= 28; //가고싶다 리스트 삭제
	public static final int NETWORK_CODE_COMMENTLIST 				= 29; //댓글 리스트
	public static final int NETWORK_CODE_COMMENT_DATA 				= 30; //댓글 리스트 데이터
	public static final int NETWORK_CODE_COMMENT_SAVE 				= 31; //댓글 저장
	public static final int NETWORK_CODE_LOGIN 						= 32; //로그인
	public static final int NETWORK_CODE_FAVORITES_LIST 			= 33; //즐겨찾기 리스트
	public static final int NETWORK_CODE_USERCONTENT_LIST 			= 34; //콘텐츠 리스트
	public static final int NETWORK_CODE_DACO_CATEGORY 				= 35; //콘텐츠 카테고리 리스트
	public static final int NETWORK_CODE_DACO_SUBLIST 				= 36; // 디세코 리스트
	public static final int NETWORK_CODE_FAVORITES 					= 37; // 즐겨찾기 추가
	public static final int NETWORK_CODE_HOME_TODAY 				= 38;
	public static final int NETWORK_CODE_INTEREST_LIST_DEPTH1 		= 39; //관심맛집 List depth1
	public static final int NETWORK_CODE_INTEREST_LIST_DEPTH2 		= 40; //관심맛집 List depth2
	public static final int NETWORK_CODE_INTEREST_DELETE 			= 41; //관심맛집 delete
	public static final int NETWORK_CODE_HOME_REVIEW_PAGE 			= 42; //리뷰 평점 형식 페이지
	public static final int NETWORK_CODE_HOME_ALERT_LIST 			= 43; //내주변 알림 리스트
	public static final int NETWORK_CODE_SEARCH_LIST 				= 44; //새로운 검색목록 리스트
	public static final int NETWORK_CODE_HOME_ALERT_BADGE 			= 45; //내주변 알림 리스트 - 좌상단 알림 뱃지
	public static final int NETWORK_CODE_LOG_COMMON 				= 46; //공통로그 전송
	public static final int NETWORK_CODE_AD_LIST 					= 47; //screen 별 종류별 광고 리스트
	public static final int NETWORK_CODE_BLOG_CHECK 				= 48; //블로그 주소 유효성 검증 url
	public static final int NETWORK_CODE_REVIEW_LIST_PAGE 			= 49; //각 지역, 각테마 별로 리뷰목록 페이지
	public static final int NETWORK_CODE_PROFILE_BLOG_PAGE 			= 50; //블로그 후기
	public static final int NETWORK_CODE_PROFILE_IMAGEADD 			= 51; //프로필 이미지 추가
	public static final int NETWORK_CODE_MAGAZINE_LIST 				= 52; //매거진 리스트
	public static final int NETWORK_CODE_MAGAZINE_FAVORITES 		= 53; //매거진 즐겨찾기 설정
	public static final int NETWORK_CODE_MAGAZINE_COUNT 			= 54; //매거진 건수
	public static final int NETWORK_CODE_MAGAZINE_COMMENTLIST 		= 55; //매거진 코멘트 리스트
	public static final int NETWORK_CODE_MAGAZINE_COMMENTACT 		= 56; //매거진 코멘트 댓글 쓰기
	public static final int NETWORK_CODE_PROFILE_PHOTOLIST 			= 57; //맛집 사진 리스트
	public static final int NETWORK_CODE_TOTAL_SEARCH 				= 58; //통합검색
	public static final int NETWORK_CODE_USER_AGREECHECK 			= 59; //수신동의 체크
	public static final int NETWORK_CODE_USER_AGREEINFO 			= 60; //수신동의 정보
	public static final int NETWORK_CODE_USER_AGREESAVE 			= 61; //수신동의 저장
	public static final int NETWORK_CODE_PROFILE_QUESTION 			= 62; //맛집 정보 질문 답변 save
	public static final int NETWORK_CODE_PROFILE_REVIEW_REPLY_DEL 	= 63; //리뷰 답글 - 삭제
	public static final int NETWORK_CODE_PROFILE_REVIEW_REPLY_MOD 	= 64; //리뷰 답글 - 수정
	public static final int NETWORK_CODE_PROFILE_REVIEW_REPLY_INS 	= 65; //리뷰 답글 - 등록
	public static final int NETWORK_CODE_PROFILE_QUESTION_LIST 		= 66; //맛집 질문리스트
	public static final int NETWORK_CODE_PROFILE_QUESTION_DEL 		= 67; //맛집 질문 삭제
	public static final int NETWORK_CODE_MORE_LIST 					= 68; //더보기 리스트
	public static final int NETWORK_CODE_NATIVE_AD_LIST 			= 69; //screen 별 네이티브 광고 리스트
	public static final int NETWORK_CODE_WIDGET_LIST 				= 70; //screen 별 광고 리스트 (위젯용)
    public static final int NETWORK_CODE_PARTNER_INFOADD 			= 71; //제휴맛집 리스트
	/**
	 * Each ad slot has its own code, so popup, top and middle requests can be told apart even
	 * though they fetch the same kind of list.
	 */
	public static final int NETWORK_CODE_NATIVE_AD_MAINPOPUP 		= 72; //screen 별 네이티브 광고 리스트 - 팝업
	public static final int NETWORK_CODE_NATIVE_AD_MAINTOP   		= 73; //screen 별 네이티브 광고 리스트 - 메인
	public static final int NETWORK_CODE_NATIVE_AD_MAINMIDDLE 		= 74; //screen 별 네이티브 광고 리스트 - 메인 중간 팝업
    public static final int NETWORK_CODE_ALRIMTALK 					= 75; //선택예약 안심번호 알림톡 발송

	public static final int NETWORK_CODE_PUSH_SAVE 					= 76; //pushToken 저장

	public static final int NETWORK_CODE_REVIEWNOTI 				= 77; //리뷰 알림
	public static final int NETWORK_CODE_SEARCH_FORM                = 78; //자동완성 검색
	public static final int NETWORK_CODE_REVIEW_TEMPSAVE 			= 79; //리뷰 임시저장
	public static final int NETWORK_CODE_REVIEWTEMP_LIST 			= 80; //리뷰 임시저장 리스트
	public static final int NETWORK_CODE_REVIEW_DELETE 				= 81; //리뷰 삭제
	public static final int NETWORK_CODE_FOLLOW 					= 82; //팔로우

	public static final int NETWORK_CODE_USERLIST 					= 83; //프로필 - User 리스트
	public static final int NETWORK_CODE_USERLIST_FOLLOWER 			= 84; //즐겨찾는 사람
	public static final int NETWORK_CODE_USERLIST_FOLLOWING 		= 85; //따라한 사람
    public static final int NETWORK_CODE_FEEDLIST 					= 86; //피드리뷰 리스트
	public static final int NETWORK_CODE_REVIEW_FAVORITES_LIST 		= 87; //피드 즐겨찾는 리스트
	public static final int NETWORK_CODE_USERPROFILE 				= 88; //유저 프로필 조회
	public static final int NETWORK_CODE_REVIEW_LIST 				= 89; //맛집의 리뷰 리스트
	public static final int NETWORK_CODE_CHECKIN_SAVE 				= 90; //장소 체크인
	public static final int NETWORK_CODE_CHECKIN_CHECK 				= 91; //장소 체크인 내용 관리 얼럿
	public static final int NETWORK_CODE_CHECKIN_FORM 				= 92; //장소 체크인 내용 불러오기
	public static final int NETWORK_CODE_CHECKIN_LIST 				= 93; //체크인 리스트

	public static final int NETWORK_CODE_USERLIST_EMPTY 			= 94; //추천유저리스트 (없을때)
	public static final int NETWORK_CODE_COMMONLIST 				= 95; //share에 쓰이는 목록들...
	public static final int NETWORK_CODE_COMMONLIST_BEST 			= 96; //share에 쓰이는 목록들(베스트리뷰어)
	public static final int NETWORK_CODE_CHECKIN_DELETE 			= 97; //체크인 삭제
	public static final int NETWORK_CODE_USERLIST_EMPTY_FOLLOWER 	= 98; //유저리스트(공백) - 팔로워
	public static final int NETWORK_CODE_USERLIST_EMPTY_FOLLOWING 	= 99; //유저리스트(공백) - 팔로잉
	/**
	 * This is the last value before the next block, which continues at 101.
	 */
	public static final int NETWORK_CODE_CHECKIN_FAVORITES 			= 100; //체크인 즐겨찾기 설정(네트워크 통신만 수행)

	/**
	 * From here the numbering runs from 101 to 123 without a gap.
	 */
	public static final int NETWORK_CODE_SEARCH_PORTAL 			= 101; //네이버, 카카오 검색
	public static final int NETWORK_CODE_NEW_SEARCH_FORM 		= 102; //새로운 자동완성
	public static final int NETWORK_CODE_SEARCH_DISTRICT 		= 103; //시도, 구군, 동읍면 검색
	public static final int NETWORK_CODE_SEARCH_POI 			= 104; //POI (주요 위치보기)
	public static final int NETWORK_CODE_FAVORITES_RESTAURANT 	= 105;
	public static final int NETWORK_CODE_NEW_SHORT_URL 			= 106; //새 숏 URL
	public static final int NETWORK_CODE_NEW_LIST_GOURMET 		= 107;
	public static final int NETWORK_CODE_RECOMMEND_HOME 		= 108; //추천콘텐츠 - Home
	public static final int NETWORK_CODE_RECOMMEND_LOCATION 	= 109; //추천콘텐츠 - 위치/날짜
	public static final int NETWORK_CODE_RECOMMEND_DETAIL 		= 110; //추천콘텐츠 - 상세페이지
	public static final int NETWORK_CODE_RECOMMEND_SHARE 		= 111; //추천콘텐츠 - 공유하기
	public static final int NETWORK_CODE_RECOMMEND_DISTRICT 	= 112; //추천콘텐츠 - 구
	public static final int NETWORK_CODE_USER_PUSH 		        = 113; //유저 푸시 설정
	public static final int NETWORK_CODE_FEED_REALTIME 		    = 114; //실시간 피드 리뷰

	public static final int NETWORK_CODE_USER_BAN 		   	    = 115; //유저 차단
	public static final int NETWORK_CODE_USER_UID 		   	    = 116;
	public static final int NETWORK_CODE_DUPLICATE 		   	    = 117; //알림톡 사용 카드/계좌

	public static final int NETWORK_CODE_PHONE_CHECK 		    = 118; //신규가입(일반) - 휴대폰 인증
	public static final int NETWORK_CODE_PROFILE_RELATED_REST_DIST = 119; //프로필 페이지 하단 - 인접식당
	public static final int NETWORK_CODE_PROFILE_RELATED_REST_SIM = 120; //프로필 페이지 하단 - 연관식당

	public static final int NETWORK_CODE_PROFILE_NEAR_REST      = 121; //프로필 페이지 상단 - 내주변 추천 맛집
	public static final int NETWORK_CODE_PROFILE_NEAR_CAFE      = 122; //프로필 페이지 상단 - 내주변 추천 카페
	public static final int NETWORK_CODE_IMG_CONV_ERROR         = 123; //이미지 변환 error
	/**
	 * Numbering jumps from 123 to 128; 124 to 127 are unused.
	 */
	public static final int NETWORK_CODE_PROFILE_REPORT_ABUSE   = 128; //맛집 신고
	public static final int NETWORK_CODE_USERPROFILE_REPORT_ABUSE = 129; //사용자 신고

    /**
     * Activity result codes. This range is separate from the network codes, and within it every
     * value from 0 to 61 is used exactly once.
     */
    public static final int RESULT_CODE_GENDER 				= 0; //성별
    public static final int RESULT_CODE_PWCHANGE 			= 1; //비밀번호 변경
    /**
     * Listed before 2, but the value itself is still unique.
     */
    public static final int RESULT_PICKER 					= 3; //이미지 선택창
    public static final int RESULT_CODE_PHONECERT 			= 2; //휴대폰 인증
    public static final int RESULT_CODE_REVIEW 				= 4; //리뷰
    public static final int RESULT_CODE_FILTER 				= 5; //필터
    public static final int RESULT_CODE_NAVERPAY			= 6; //네이버페이 인증
    public static final int RESULT_CODE_WEBVIEW				= 7; //웹뷰 갔다올때
    public static final int RESULT_CODE_PROFILE 			= 8; //프로파일
    public static final int RESULT_CODE_LIST 				= 9; //리스트
    public static final int RESULT_CODE_DIALOG 				= 10; //팝업
    public static final int RESULT_CODE_LOGIN 				= 11; //로그인팝업
    public static final int RESULT_CODE_SORT 				= 12; //리스트-팝업
    public static final int RESULT_CODE_REVIEWCOMPLETE 		= 13; //리뷰등록완료
    public static final int RESULT_CODE_BOX_LOGIN 			= 14; //DCBOX로그인
    public static final int RESULT_CODE_BOX_JOIN			= 15; //DCBOX회원가입
    public static final int RESULT_CODE_PERMISSION			= 16; //Permission
    /**
     * This is not RESULT_CODE_PHONECERT (2); the names differ only by an underscore, so pick by
     * the intended value.
     */
    public static final int RESULT_CODE_PHONE_CERT			= 17; //휴대번호 인증
    public static final int RESULT_CODE_USERPROFILE			= 18; //유저 프로필
    public static final int RESULT_CODE_POINT			    = 19; //포인트
    public static final int RESULT_CODE_BUCKETADD			= 20; //가고싶다 추가
    public static final int RESULT_CODE_MYDACO_FAVORITES	= 21; //My디세코내 즐겨찾기
    public static final int RESULT_CODE_MYDACO_REVIEWS  	= 22; //My디세코내 리뷰
    public static final int RESULT_CODE_COMMENT_SAVE    	= 23; //코멘트저장
    public static final int RESULT_CODE_JOIN       	    	= 24; //회원가입 첫다계 완료
    public static final int RESULT_CODE_BUCKETEDIT   		= 25; //가고싶다 edit
    public static final int RESULT_CODE_INTEREST_ADD  		= 26; //관심맛집 추가
    public static final int RESULT_CODE_ALRAM          		= 27; //알람 페이지
    public static final int RESULT_CODE_PHOTO_ADD           = 28; //맛집 사진 추가
    public static final int RESULT_CODE_CAMERA              = 29; //카메라 모드 진입시
    /**
     * 31 is listed before 30, which RESULT_CODE_MAGAZINECOMMENT takes on the next line.
     */
    public static final int RESULT_CODE_IMAGE_FULL          = 31; //이미지 상세보기
    public static final int RESULT_CODE_MAGAZINECOMMENT     = 30; //매거진 코멘트 다녀올때
    public static final int RESULT_CODE_PROFILE_DELIVERY    = 32; //배달 웹뷰
    public static final int RESULT_CODE_REPLY_QUESTION      = 33; //답글 : 맛집 질문
    public static final int RESULT_CODE_REPLY_REVIEW        = 34; //답글 : 리뷰
    public static final int RESULT_CODE_REPLY_REVIEW_MODIFY = 35; //답글 수정 : 리뷰
    public static final int RESULT_CODE_REPLY_REVIEW_DELETE = 36; //답글 삭제 : 리뷰
    public static final int RESULT_CODE_REPLY_QUESTION_MODIFY    = 37; //답글 수정 : 맛집 질문
    public static final int RESULT_CODE_REPLY_QUESTION_DELETE    = 38; //답글 삭제 : 맛집 질문
    /**
     * The four webview file-choice results take 39 to 42, one each, so the returning result can be
     * matched to the chooser that was opened.
     */
    public static final int RESULT_CODE_WEBVIEW_CAMERA      = 39; //웹뷰 카메라 선택    WebviewCallLib
    public static final int RESULT_CODE_WEBVIEW_GALLERY     = 40; //웹뷰 앨범 선택    WebviewCallLib
    public static final int RESULT_CODE_WEBVIEW_NORMAL      = 41; //웹뷰 파일 선택    WebviewCallLib
    public static final int RESULT_CODE_WEBVIEW_LOLLIPOP    = 42; //웹뷰 5.0 파일 선택    WebviewCallLib
    public static final int RESULT_CODE_CATEGORY_SEARCH     = 43; //카테고리에서 검색한 경우
    public static final int RESULT_CODE_CATEGORY_LIST       = 44; //카테고리->리스트(지역->맛집목록)


    /**
     * From here to 61 the values run without gaps; the next free result code is 62.
     */
    public static final int RESULT_CODE_GPS_ON              = 45; //GPS설정 확인
    public static final int RESULT_CODE_GPS_PERMISSION     = 46;
    public static final int RESULT_CODE_IMAGEMODIFY        = 47;
    public static final int RESULT_CODE_BOTTOMPOPUP        = 48;
    public static final int RESULT_CODE_IMAGEVIEW        = 49;
    public static final int RESULT_CODE_REPORT        = 50;
    public static final int RESULT_CODE_BUCKET_FOLDER_ADD        = 51;
    public static final int RESULT_CODE_BUCKET_FOLDER_LIST_EDIT  = 52;
    public static final int RESULT_CODE_BUCKET_REST_MEMO         = 53;
    public static final int RESULT_CODE_BUCKET_REST_MOD          = 54;
    public static final int RESULT_CODE_BUCKET_REST_LIST_EDIT    = 55;
    public static final int RESULT_CODE_BUCKET_REST_SHARE   = 56;
    public static final int RESULT_CODE_QRLOGIN = 57;
    public static final int RESULT_CODE_NAME_AUTH           = 58;
    public static final int RESULT_CODE_SETUP_SAVE          = 59;
    public static final int RESULT_CODE_UPDATE          = 60;
    public static final int RESULT_CODE_MYDACO_FEEDBACK     = 61;


    //웹뷰 호출 타입
    public static final int WEBVIEW_STATE_BANNER			= 0; //웹뷰 모드 => 배너
    /**
     * With WEBVIEW_STATE_BANNER at 0, the webview modes run from 0 to 10 without gaps. These
     * numbers also appear in the result and network groups.
     */
    public static final int WEBVIEW_STATE_DCBOX 			= 1; //웹뷰 모드 => 디세코내
    public static final int WEBVIEW_STATE_STORY 			= 2; //웹뷰 모드 => 디세코내 소개
    public static final int WEBVIEW_STATE_BLOG 			    = 3; //웹뷰 모드 => 디세코내 소개
    public static final int WEBVIEW_STATE_INTRO 			= 4; //웹뷰 모드 => 디세코내 소개
    public static final int WEBVIEW_STATE_PARTNER 			= 5; //웹뷰 모드 => 제휴
    public static final int WEBVIEW_STATE_INSTAGRAM 		= 6; //웹뷰 모드 => 인스타그램
    public static final int WEBVIEW_STATE_MAGAZINE 			= 7; //웹뷰 모드 => 매거진
    public static final int WEBVIEW_STATE_DELIVERY 			= 8; //웹뷰 모드 => 배달
    public static final int WEBVIEW_STATE_FACEBOOK 			= 9; //웹뷰 모드 => 페이스북

    public static final int WEBVIEW_STATE_DINGCO 			= 10; //웹뷰 모드 => dingco 상세

    // 핸들러 WHAT CODE
    public static final int HANDLER_WHAT_SHOWLODING = 0;
    /**
     * Message.what values, which only mean something to a handler that switches on them.
     * HANDLER_WHAT_SHOWLODING holds 0.
     */
    public static final int HANDLER_WHAT_HIDELODING = 1;
    public static final int HANDLER_WHAT_KEYWORD_LOLLING = 2;
    public static final int HANDLER_WHAT_TOPBANNER_LOLLING = 3;
    public static final int HANDLER_WHAT_MIDDLEBANNER_LOLLING = 4;

    //GPSState
    //메인 헤더 => GPS
    public static MainHeaderType gEnumGPSState             = MainHeaderType.MAIN_HEADER_HAVE_DATA;

    //앱업데이트 버전
    public static String gStrAppUpdateVer            = "";
    //앱 빌드 버전
    public static String gStrAppBuildVer            = "";
    //업데이트 메세지
    public static String gStrAppUpdateMsg           = "";

    /**
     * Shares 0 with RESULT_CODE_GENDER and NETWORK_CODE_USERINFO, so it must not be checked in the
     * same switch as those groups.
     */
    public static final int PERMISSION_RESULT_CODE                = 0;

    //EMAIL 주소 변경 회원인경우
    public static boolean   gBolEmailChange;

    //바텀팝업
    public static boolean   isBottomPopup           = false;

    // 유저
    public static String gStrUserName = "";
    /**
     * The user fields start as empty strings, not null, so they can be read before anything
     * assigns them. Being static, they last only as long as the process and come back empty after
     * Android restarts it.
     */
    public static String gStrUserIntro = "";
    public static String gStrUserEmail = "";
    public static String gStrUserPic = "";
    public static String gStrUserLevel = "";
    public static String gStrUserGender = "";
    public static String gStrUserBirth = "";
    public static String gStrFBFlag = "";
    public static String gStrUserVUID = "";
    public static String gStrUserAdult = "";
    public static String gStrUserPhone = "";
    public static String gStrUserEmailCheck      = "";
    public static String gStrUserPw = "";


    // Push Notification
    public static String gStrReceiveSMS 	= "";
    /**
     * Push consent flags are held as strings and start empty, like the user fields.
     */
    public static String gStrReceiveEMAIL 	= "";
    // ispartner 추가
    public static String gStrIsPartner      = "";
    /**
     * Unlike the string fields around it, this starts null, so readers must check for null before
     * iterating.
     */
    public static ArrayList<String> gArrPartnerID = null;
    /**
     * Empty, not null, until a push token is stored.
     */
    public static String gStrPushToken 		= "";

    //실시간 핸들러 관련
    public static boolean isActive          = false;

    //status bar height
    public static int gIntStatusHeight          = 0;

    //soft key height
    public static int gIntSoftKeyHeight          = 0;

}
