/*
 * Uploads images to S3 buckets through the AWS TransferUtility and passes progress and state to a
 * static UploadListener. initUpload must run first. It builds the S3 client and the
 * TransferUtility, reloads upload transfers the SDK kept, and registers a network callback.
 * uploadFile and uploadFileList then reset the counters and start transfers, with this object as
 * their TransferListener. Errors on transfers recorded in transferToImageMap are queued in
 * failedUploads and started again when a network with internet access becomes available. cleanup
 * unregisters the callback and empties the collections.
 */
package com.zenrarix.android.common.upload;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.zenrarix.android.ZenrarixApplication;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.Constants;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.s3.Util;
import com.zenrarix.android.common.upload.listener.UploadListener;
import com.zenrarix.android.common.util.ConvertUtil;
import com.zenrarix.android.common.util.FileUtil;
import com.zenrarix.android.common.util.image.ImageUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.image.UploadImageData;

/**
 * 업로드 모듈
 */
public class UploadUtil implements TransferListener, NetworkResultListener {

    /** The S3 client's own default endpoint. */
    private static final String S3_ENDPOINT = "https://s3.amazonaws.com";
    /**
     * Created lazily by getSingleton. The instance keeps its counters, observers and maps from one
     * upload call to the next.
     */
    public static UploadUtil singleton=null;
    /**
     * Holds one map per observer, filled by Util.fillMap. initUpload clears the list and rebuilds
     * it, and each transfer started afterwards appends one map.
     */
    private ArrayList<HashMap<String, Object>> transferRecordMaps; // 업로드 항목들 기록
    /**
     * Set only in initUpload, together with transferUtility. initUpload must therefore run before
     * any upload or retry.
     */
    private List<TransferObserver> observers;
    private TransferUtility transferUtility;
    private Context mContext;
    /**
     * The three counters are reset at the start of uploadFile and uploadFileList. Their running
     * values go to the listener on every state change.
     */
    private int mIntCompleteCount; // 성공한 파일 갯수
    private int mIntTotalCount; // 전체 업로드할 파일 갯수
    private int mIntFailCount; // 실패 업로드 갯수
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Filled only by uploads started directly from an existing file, and by retries. onError uses
     * it to decide between queuing a retry and counting a failure. onStateChanged removes an entry
     * once its transfer completes.
     */
    private HashMap<Integer, UploadImageData> transferToImageMap = new HashMap<>(); // transfer id -> UploadImageData 매핑
    /**
     * onError fills this list and retryFailedUploads empties it.
     */
    private List<UploadImageData> failedUploads = new ArrayList<>(); // 실패한 업로드 목록
    private CommonAPI commonAPI;

    /**
     * Static and shared by every instance. Each callback checks it for null before use.
     */
    public static UploadListener listener;
    /**
     * Not synchronized. The first call creates the instance, and it is never replaced afterwards.
     */
    public static UploadUtil getSingleton(){
       if( singleton==null )
           singleton=new UploadUtil();
       return singleton;
    }

    /**
     * 네트워크 상태 감지 및 실패한 업로드 재시도
     */
    private void setupNetworkCallback() {
        // Called at the end of each initUpload. Every call registers a new callback object, and
        // the field keeps only the latest one, which is the one cleanup unregisters.
        connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // This callback runs on a framework thread, not the main thread, so the retry is
                // posted to the main looper where transfer callbacks also run.
                super.onAvailable(network);

                // 네트워크가 복구되면 실패한 업로드 재시도
                new Handler(Looper.getMainLooper()).post(() -> retryFailedUploads());
            }
        };

        // Only networks with the internet capability trigger onAvailable.
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
    }

    /**
     * 실패한 업로드 재시도
     */
    private void retryFailedUploads() {
        // Works on a copy and clears the shared list first, so an error during the restarts lands
        // in the emptied list and not in the one being looped over.
        if (!failedUploads.isEmpty()) {
            List<UploadImageData> uploadsToRetry = new ArrayList<>(failedUploads);
            failedUploads.clear();

            for (UploadImageData uploadData : uploadsToRetry) {
                // 블러 파일 재시도
                if (uploadData.isBlurFlag()) {
                    // A blurred entry retries only its blurred file, matching uploadFileList. An
                    // entry that is neither blurred nor FILE type is dropped without a retry.
                    retryUpload(uploadData, uploadData.getBlurFilePath(), uploadData.getBlurFileName());
                }
                // 일반 파일 재시도
                else if (uploadData.getFileType() == UploadImageData.FileType.FILE) {
                    retryUpload(uploadData, uploadData.getFilePath(), uploadData.getFileName());
                }
            }
        }
    }

    /**
     * 개별 업로드 재시도
     */
    private void retryUpload(UploadImageData uploadData, String filePath, String fileName) {
        // If the file no longer exists the retry is skipped, and the entry is not queued again.
        // Retries always go to the review bucket and leave the counters as they are.
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }

        TransferObserver observer = transferUtility.upload("dcreviews", fileName, file);
        observers.add(observer);

        HashMap<String, Object> map = new HashMap<>();
        Util.fillMap(map, observer, false);
        transferRecordMaps.add(map);

        // Mapping the new transfer id again means a second failure queues the item for another
        // retry.
        transferToImageMap.put(observer.getId(), uploadData);
        observer.setTransferListener(this);
    }

    /**
     * 리소스 정리
     */
    public void cleanup() {
        // 네트워크 콜백 제거
        if (connectivityManager != null && networkCallback != null) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (IllegalArgumentException e) {
                // 이미 해제되었거나 등록되지 않은 경우 무시
            }
        }

        // 리스트 및 맵 정리
        if (failedUploads != null) {
            // cleanup leaves the counters, transferUtility and the static listener as they are. To
            // watch the network again, initUpload must be called.
            failedUploads.clear();
        }
        if (transferToImageMap != null) {
            transferToImageMap.clear();
        }
        if (observers != null) {
            observers.clear();
        }
        if (transferRecordMaps != null) {
            transferRecordMaps.clear();
        }
    }

    /**
    * 업로드 모듈 초기화
    * @param context 파라메타
    */
    public void initUpload(Context context) {
        // The list is created on the first call only. Later calls reuse it and clear it below.
        if (transferRecordMaps == null) {
            transferRecordMaps = new ArrayList<>();
        }

        mContext = context;

        // CommonAPI 초기화
        commonAPI = new CommonAPI(context, this);

        // Clearing before the reload leaves exactly one map for each observer returned by
        // getTransfersWithType.
        transferRecordMaps.clear();

        ClientConfiguration clientConfiguration = new ClientConfiguration();
        clientConfiguration.setConnectionTimeout(1000 * 60 * 60); // 1초 * 60 * 60 = 1시간
        clientConfiguration.setSocketTimeout(1000 * 60 * 60);  // 1초 * 60 * 60 = 1시간
        // Up to 3 SDK-level retries for each failed request, separate from the app-level retry
        // queue.
        clientConfiguration.setMaxErrorRetry(3);

        AmazonS3Client s3Client;
        // When serverUrl returns the default endpoint unchanged, requests are signed with Cognito
        // identity-pool credentials in AP_NORTHEAST_1. Any other value takes the else branch.
        String s3Endpoint = ZenrarixApplication.serverUrl(S3_ENDPOINT);
        if (S3_ENDPOINT.equals(s3Endpoint)) {
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    context.getApplicationContext(),
                    Constants.AWS_IDENTITY_POOL_ID,
                    Regions.AP_NORTHEAST_1
            );
            s3Client = new AmazonS3Client(credentialsProvider, clientConfiguration);
        } else {
            // The setting zenrarix.server points uploads at that server (the stand-in), bucket in
            // the path. Cognito can't be reached there, so plain static keys sign the requests.
            s3Client = new AmazonS3Client(new BasicAWSCredentials("stand-in", "stand-in"), clientConfiguration);
            // The endpoint is overridden only in this branch. The Cognito branch uses the client's
            // default endpoint.
            s3Client.setEndpoint(s3Endpoint);
            s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }

        // This SDK's upload tasks ask this handler whether the network is up and fail without it.
        TransferNetworkLossHandler.getInstance(context.getApplicationContext());
        // Both the network-loss handler and TransferUtility get the application context, so they
        // do not hold a reference to a shorter-lived context.
        transferUtility = new TransferUtility(s3Client, context.getApplicationContext());
        // Loads the upload transfers the SDK kept from earlier runs, whatever their state.
        observers = transferUtility.getTransfersWithType(TransferType.UPLOAD);

        // 리스트 형태로 만들어준다.
        for (TransferObserver observer : observers) {
            HashMap<String, Object> map = new HashMap<>();
            Util.fillMap(map, observer, false);
            transferRecordMaps.add(map);

            // Only waiting or in-progress transfers get this object as their listener. Reloaded
            // transfers are never in transferToImageMap, so an error on one counts as a failure
            // instead of being queued for retry.
            if (TransferState.WAITING.equals(observer.getState()) ||
                    TransferState.WAITING_FOR_NETWORK.equals(observer.getState()) ||
                    TransferState.IN_PROGRESS.equals(observer.getState())) {
                observer.setTransferListener(this);
            }
        }

        // 네트워크 모니터링 설정
        setupNetworkCallback();
    }

    /**
     * 네트워크 에러 발생
     * @param id
     * @param ex
     */
    @Override
    public void onError(int id, Exception ex) {

        // transferToImageMap에서 해당 id의 UploadImageData를 찾아서 failedUploads에 추가
        UploadImageData uploadData = transferToImageMap.get(id);
        // For a mapped transfer, the data is queued for retry and its observer is removed. The
        // method then returns early, so the fail count is unchanged, the listener is not told, and
        // the old id's map entry stays.
        if (uploadData != null) {
            failedUploads.add(uploadData);

            // Observer 정리
            TransferObserver targetObserver = null;
            for (TransferObserver observer : observers) {
                if (observer.getId() == id) {
                    targetObserver = observer;
                    break;
                }
            }
            if (targetObserver != null) {
                observers.remove(targetObserver);
            }
            return;
        } else {
            // uploadData가 null인 경우 실패 횟수 증가
            mIntFailCount++;
        }

        // Only unmapped transfers reach this point, such as fallback uploads, profile photos or
        // reloaded transfers.
        transferToImageMap.remove(id);

        // UI 업데이트 시도 (listener가 설정되어 있지 않을 수 있음)
        if (listener != null) listener.onError(id, ex);
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        // Progress is passed through unchanged. No counter moves here.
        if (listener != null) listener.onProgressChanged(id, bytesCurrent, bytesTotal);
    }

    /**
     * 업로드 상태 처리 여기서 업로드 완료 관련 처리 진행
     * @param id
     * @param state
     */
    @Override
    public void onStateChanged(int id, TransferState state) {
        // Only COMPLETED changes a count. For example, with a total of 3, the listener receives
        // (3, 2, 0) after the second completion. Failures are counted only in onError and
        // uploadFileList.
        if(state.equals(TransferState.COMPLETED)) {
            mIntCompleteCount++;

            // 성공한 업로드는 매핑에서 제거
            transferToImageMap.remove(id);
        }

        if (listener != null) listener.onStateChanged(id, state, mIntTotalCount, mIntCompleteCount, mIntFailCount);
    }

    /**
     * 일반 파일 업로드 처리
     * @param strUploadFileName 저장할 파일명
     * @param strFilePath 파일 경로
     * @param uploadFile 업로드 파일
     */
    public void uploadFile(String strUploadFileName, String strFilePath, File uploadFile) {
        // The single-file upload resets the counters, so the total is always 1 here.
        mIntCompleteCount = 0;
        mIntFailCount = 0;
        mIntTotalCount = 1;

        // strFilePath is used only for this resize call. The bytes uploaded come from uploadFile
        // as given.
        Uri fileUri = Uri.parse(strFilePath);
        // 이미지 사이즈 확인 및 리사이즈 진행
        ConvertUtil.createResizeBitmap(fileUri.getPath(), 2048);

        // The profile-photo transfer is not put in transferToImageMap, so an error on it counts as
        // a failure and is never retried.
        TransferObserver observer = transferUtility.upload(
                "dc-user-profile-photo",
                strUploadFileName,
                uploadFile
        );

        observers.add(observer);

        HashMap<String, Object> map = new HashMap<String, Object>();
        Util.fillMap(map, observer, false);
        transferRecordMaps.add(map);

        observer.setTransferListener(this);
    }

    /**
     * 식당 리뷰용 사진업로드 처리
     * @param imageDataList 처리 아이템 리스트
     * @throws IOException
     */
    public void uploadFileList(List<UploadImageData> imageDataList, Application appContext) throws IOException {
        // The total starts at the list size and drops for each skipped item. For example, a list
        // of 4 with one item that is neither blurred nor FILE type gives a total of 3.
        mIntCompleteCount = 0;
        mIntFailCount = 0;
        mIntTotalCount = imageDataList.size();

        for (int i = 0; i < imageDataList.size(); i++) {
            UploadImageData data = imageDataList.get(i);

            // 블러 파일이면서 블러파일 적용시
            if (data.isBlurFlag()) {

                try {
                    File file = new File(data.getBlurFilePath());
                    // A missing or empty file sends the item to the fallback below, which rebuilds
                    // the image from getUrlImg.
                    if(file.exists() && file.length() > 0){
                        TransferObserver observer = transferUtility.upload(
                                "dcreviews",
                                data.getBlurFileName(),
                                file
                        );

                        observers.add(observer);

                        HashMap<String, Object> map = new HashMap<>();
                        Util.fillMap(map, observer, false);
                        transferRecordMaps.add(map);

                        // transfer id와 UploadImageData 매핑 저장
                        transferToImageMap.put(observer.getId(), data);

                        observer.setTransferListener(this);
                    } else {
                        try {
                            FileUtil fileUtil = new FileUtil(mContext);
                            ImageUtil imageUtil = new ImageUtil(mContext);

                            // The key is the text between the first two underscores of the path,
                            // for example ".../img_1234_b.jpg" gives "1234". With no second
                            // underscore, endIndex is -1, substring throws, and the catch below
                            // counts a failure.
                            int startIndex = data.getBlurFilePath().indexOf("_") + 1;
                            int endIndex = data.getBlurFilePath().indexOf("_", startIndex);

                            String tmpKey = data.getBlurFilePath().substring(startIndex, endIndex);
                            // The image behind getUrlImg is copied into the cache, resized to at
                            // most 2048 and saved as a new cache file, and that file is what gets
                            // uploaded.
                            String absolutePath = fileUtil.copyFileToCacheFolder(Uri.parse(data.getUrlImg()), tmpKey, 0);

                            int[] rotateRet = new int[2];
                            Bitmap bitmap = imageUtil.createResizeBitmap(absolutePath, 2048, rotateRet, "");

                            if(null != bitmap){
                                String tmpAbsolutePath = fileUtil.saveBitmapToCacheFolderWithType(bitmap, tmpKey).getAbsolutePath();
                                File file2 = new File(tmpAbsolutePath);
                                TransferObserver observer = transferUtility.upload(
                                        "dcreviews",
                                        data.getBlurFileName(),
                                        file2
                                );

                                observers.add(observer);

                                HashMap<String, Object> map = new HashMap<>();
                                Util.fillMap(map, observer, false);
                                transferRecordMaps.add(map);

                                // Fallback transfers are not put in transferToImageMap, so an
                                // error on one counts as a failure and is not retried.
                                observer.setTransferListener(this);

                                // Only the intermediate copy is deleted. The saved resized file
                                // stays, because the transfer reads from it.
                                new File(absolutePath).delete();
                            } else {
                                // A null bitmap is reported through commonAPI and counted as one
                                // failure. The total is unchanged, so completed plus failed can
                                // still reach it.
                                commonAPI.sendImageErrorLog("", "", data.getBlurFileName(), "Fallback JPEG 변환 실패 : " + data.getUrlImg());
                                mIntFailCount += 1;
                            }
                            //file Upload END

                        } catch (Exception e){
                            // Any exception in the fallback, including the substring error above,
                            // counts as one failure.
                            mIntFailCount += 1;
                        }
                    }
                } catch (IllegalArgumentException e) {
                    // An IllegalArgumentException from the direct-upload path only shows a toast,
                    // posted to the main looper because this method may run elsewhere. It is not
                    // counted as a failure.
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper()).post(() ->
                            Toast.makeText(mContext,
                                    "사진 업로드에 문제가 발생했어요. 잠시 후 다시 시도해 주세요.",
                                    Toast.LENGTH_SHORT).show()
                    );
                }

            }
            // 블러파일이 아닌경우 일반 업로딩 처리
            else {
                // 일반 이미지 업로드
                if (data.getFileType() == UploadImageData.FileType.FILE) {

                    try {
                        File file = new File(data.getFilePath());
                        if(file.exists() && file.length() > 0){
                            TransferObserver observer = transferUtility.upload(
                                    "dcreviews",
                                    data.getFileName(),
                                    file
                            );

                            observers.add(observer);

                            HashMap<String, Object> map = new HashMap<>();
                            Util.fillMap(map, observer, false);
                            transferRecordMaps.add(map);

                            // transfer id와 UploadImageData 매핑 저장
                            transferToImageMap.put(observer.getId(), data);

                            observer.setTransferListener(this);
                        } else {
                            try {
                                FileUtil fileUtil = new FileUtil(mContext);
                                ImageUtil imageUtil = new ImageUtil(mContext);

                                // The same key extraction as in the blurred branch, here taken
                                // from getFilePath.
                                int startIndex = data.getFilePath().indexOf("_") + 1;
                                int endIndex = data.getFilePath().indexOf("_", startIndex);

                                String tmpKey = data.getFilePath().substring(startIndex, endIndex);
                                String absolutePath = fileUtil.copyFileToCacheFolder(Uri.parse(data.getUrlImg()), tmpKey, 0);

                                int[] rotateRet = new int[2];
                                Bitmap bitmap = imageUtil.createResizeBitmap(absolutePath, 2048, rotateRet, "");

                                if(null != bitmap){
                                    String tmpAbsolutePath = fileUtil.saveBitmapToCacheFolderWithType(bitmap, tmpKey).getAbsolutePath();
                                    File file2 = new File(tmpAbsolutePath);
                                    TransferObserver observer = transferUtility.upload(
                                            "dcreviews",
                                            data.getFileName(),
                                            file2
                                    );

                                    observers.add(observer);

                                    HashMap<String, Object> map = new HashMap<>();
                                    Util.fillMap(map, observer, false);
                                    transferRecordMaps.add(map);

                                    observer.setTransferListener(this);

                                    new File(absolutePath).delete();

                                } else {
                                    // The same handling as the blurred fallback: the error is
                                    // reported and one failure is counted, while the total stays
                                    // as it was.
                                    commonAPI.sendImageErrorLog("", "", data.getFileName(), "Fallback JPEG 변환 실패 : " + data.getUrlImg());
                                    mIntFailCount += 1;
                                }
                                //file Upload END

                            } catch (Exception e){
                                mIntFailCount += 1;
                            }
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        new Handler(Looper.getMainLooper()).post(() ->
                                Toast.makeText(mContext,
                                        "사진 업로드에 문제가 발생했어요. 잠시 후 다시 시도해 주세요.",
                                        Toast.LENGTH_SHORT).show()
                        );
                    }
                }
                // 처리할 아이템이 아니면 전체 수에서 카운트 차감
                else {
                    // Items that are neither blurred nor FILE type upload nothing, so the total
                    // drops to keep completed plus failed comparable to it.
                    mIntTotalCount--;
                }
            }
        }
    }

    /**
     * The NetworkResultListener callbacks are empty, so results of CommonAPI calls such as
     * sendImageErrorLog are ignored.
     */
    @Override
    public void onResult(NetworkData netData) {

    }

    @Override
    public void onSuccessResult(NetworkData netData) {

    }

    @Override
    public void onFailResult(NetworkData netData) {

    }
}
