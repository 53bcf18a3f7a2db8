/*
 * Collects a profile photo during sign-up and then sends the join request built from fields held
 * by JoinMainActivity. Tapping the photo or the gallery button opens an action sheet. The choice
 * sets pickSource and leads to the camera (request 900) or the image picker (901), then to a
 * system crop activity (902) whose result is shown as a circle. On submit, a chosen photo, or the
 * image at fbPhotoUrl when fbState is "1", goes through PhotoUploadTask and UploadUtil, and
 * onStateChanged calls submitJoinRequest once every transfer has ended. photoFile, localPhotoPath
 * and photoFileName carry the photo between these steps, and the server reply arrives in
 * onSuccessResult or onFailResult.
 */
package com.zenrarix.android.feature.join;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrarix.android.R;
import com.zenrarix.android.ZenrarixApplication;
import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.http.AndroidEnv;
import com.zenrarix.android.common.network.NetworkManager;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.upload.UploadUtil;
import com.zenrarix.android.common.upload.listener.UploadListener;
import com.zenrarix.android.common.util.CircleTransform;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.EncryptionUtil;
import com.zenrarix.android.common.util.FileUtil;
import com.zenrarix.android.common.util.JSONParserUtil;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.baserenew.BaseRenewFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as click handler, action sheet listener, network result listener and upload listener, so
 * every callback of the photo and join flow lands in this one fragment.
 */
public class JoinProfileFragment extends BaseRenewFragment implements View.OnClickListener, ActionSheet.ActionSheetListener, NetworkResultListener, UploadListener {

    ImageView submitButton;
    ImageView photoView;
    ImageView galleryButton;
    Uri tempUri;
    Uri pickedUri;
    /**
     * The image the crop step reads and writes: the camera's FileProvider URI, the picked gallery
     * URI, or, after re-encoding, the FileProvider URI of the temp copy.
     */
    Uri outputUri;
    /**
     * Local file of the chosen photo; null means no photo, and submit then skips the upload unless
     * fbState is "1".
     */
    File photoFile;
    /**
     * These are constant variables, which is what lets startImageSource use them as case labels.
     */
    private final int cameraChoice = 0;
    private final int galleryChoice = 1;
    private final int defaultChoice = 0;
    /**
     * 0 picks the camera and 1 picks the gallery; set in onOtherButtonClick before
     * startImageSource runs, and read again by cropImage and the permission callback.
     */
    int pickSource = 0;
    String cameraImagePath = "";
    /**
     * Stays empty until a crop succeeds or the download runs; while empty, a cancelled gallery
     * pick clears photoFile.
     */
    String localPhotoPath = "";
    String photoFileName = "";
    /**
     * Read once in onCreateView; PhotoUploadTask uses it to choose where the downloaded photo is
     * written.
     */
    boolean hasStoragePermission = false;
    Context context;
    JSONParserUtil jsonParser;
    CommonAPI commonApi;
    FileUtil fileUtil;

    public JoinProfileFragment() {

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_join_profile, container, false);

        context = container.getContext();
        jsonParser = new JSONParserUtil();
        fileUtil = new FileUtil(context);

        submitButton = view.findViewById(R.id.btn_join_apply);
        submitButton.setOnClickListener(this);

        photoView = view.findViewById(R.id.iv_profile_photo);
        galleryButton = view.findViewById(R.id.ibtn_profile_gallery);

        photoView.setOnClickListener(this);
        galleryButton.setOnClickListener(this);

        // When fbState is "1", the image at fbPhotoUrl is preloaded into the round photo view and
        // submit is enabled.
        if (((JoinMainActivity) getActivity()).fbState.equals("1")) {
            Glide.with(this).load(((JoinMainActivity) getActivity()).fbPhotoUrl).apply(new RequestOptions().transform(new CircleTransform(context))).into(photoView).onLoadStarted(ContextCompat.getDrawable(context, R.drawable.noimg));
            submitButton.setImageResource(R.drawable.btn_next_on);
            submitButton.setEnabled(true);

        }

        // 저장소 권한
        hasStoragePermission = CommonUtils.checkStoragePermission(getActivity());

        // Submit ends up enabled in every case, so a user who picks no photo can still submit, and
        // onClick then sends the request directly unless fbState is "1".
        submitButton.setImageResource(R.drawable.btn_next_on);
        submitButton.setEnabled(true);

        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Both the photo view and the gallery button open the same source chooser.
            case R.id.ibtn_profile_gallery:
            case R.id.iv_profile_photo:

                // The first of the two other buttons reaches onOtherButtonClick as index 0 and the
                // second as index 1; cancel or a tap outside only dismisses the sheet.
                ActionSheet.createBuilder(getContext(), getActivity().getSupportFragmentManager())
                        .setCancelButtonTitle("취소")
                        .setOtherButtonTitles("사진촬영", "앨범에서 사진 선택")
                        .setCancelableOnTouchOutside(true)
                        .setListener(this)
                        .show();
                break;

            case R.id.btn_join_apply:
                // Disabled here and enabled again only when the download fails or an upload fails;
                // on success the activity is finished instead.
                submitButton.setEnabled(false);
                // With a photo file, the task skips its download branch and only starts the
                // upload.
                if (photoFile != null) {
                    new PhotoUploadTask().execute();
                } else {
                    if (((JoinMainActivity) getActivity()).fbState.equals("1")) {
                        new PhotoUploadTask().execute();
                    } else {
                        // No photo and no fbState "1": the request goes out without a photo
                        // parameter.
                        submitJoinRequest();
                    }
                }
                break;
        }
    }

    /**
     * Runs the optional download off the main thread, then starts the upload on the main thread in
     * onPostExecute.
     */
    private class PhotoUploadTask extends AsyncTask<Void, Void, Void> {

        /**
         * Written in doInBackground and read in onPostExecute; the task framework orders the two
         * calls.
         */
        boolean downloadFailed = false;

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // Runs only when no photo was picked and fbState is "1". The image at fbPhotoUrl is
                // downloaded and written as JPEG quality 30 into a new file. Both branches below
                // only pick the file; the write after them overwrites its contents.
                if (photoFile == null && ((JoinMainActivity) getActivity()).fbState.equals("1")) {
                    // Without storage permission the file path comes from saveBitmapToJpegCache;
                    // with it, fileUtil.createImageFile makes the file.
                    if (!hasStoragePermission) {
                        //권한없는경우 페이스북 프로필 저장 불가
                        Bitmap b = FileUtil.getBitmapFromURL(((JoinMainActivity) getActivity()).fbPhotoUrl);
                        photoFile = new File(FileUtil.saveBitmapToJpegCache(getContext(), b, fileUtil.getFileString("photo") + ".jpg"));
                        // Keeps only the text after the last '/', so a path like
                        // "/dir/sub/name.jpg" gives "name.jpg".
                        photoFileName = photoFile.getAbsolutePath().substring(photoFile.getAbsolutePath().lastIndexOf("/") + 1);

                    } else {
                        photoFile = fileUtil.createImageFile("photo");
                        photoFileName = photoFile.getAbsolutePath().substring(photoFile.getAbsolutePath().lastIndexOf("/") + 1);
                    }
                    localPhotoPath = photoFile.getAbsolutePath();
                    ((JoinMainActivity) getActivity()).photoFileName = photoFileName;
                    // The URL passed through ZenrarixApplication.serverUrl is opened; if
                    // decodeStream returns null, compress throws and the catch marks the download
                    // as failed.
                    InputStream netIn = new URL(ZenrarixApplication.serverUrl(((JoinMainActivity) getActivity()).fbPhotoUrl)).openConnection().getInputStream();
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(netIn);
                    } finally {
                        netIn.close();
                    }
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bytes);
                    byte[] byteArray = bytes.toByteArray();
                    FileOutputStream fos = new FileOutputStream(photoFile);
                    try {
                        fos.write(byteArray);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                }
            } catch (Exception e) {
                // Clearing photoFile makes a later submit try the download again.
                downloadFailed = true;
                photoFile = null;
                try {
                    e.printStackTrace();
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // On failure no upload starts; submit is enabled again and a generic error toast is
            // shown.
            if (downloadFailed) {
                submitButton.setEnabled(true);
                Toast.makeText(getContext(), getContext().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                return;
            }

            // The activity gets the file and name before upload, because submitJoinRequest later
            // reads photoFileName as the photo parameter.
            JoinMainActivity.getInstance().photoFile = photoFile;
            JoinMainActivity.getInstance().photoFileName = photoFileName;

            // The listener is set before initUpload and uploadFile so transfer callbacks reach
            // this fragment; UploadUtil is a singleton, so the listener assigned last receives
            // them.
            UploadUtil.getSingleton().listener = JoinProfileFragment.this;
            UploadUtil.getSingleton().initUpload(getContext());

            // Passes the name from the crop or download step together with the local path and
            // file.
            UploadUtil.getSingleton().uploadFile(photoFileName, localPhotoPath, photoFile);
        }
    }

    /**
     * Builds the join parameters from JoinMainActivity fields and posts them; the reply comes back
     * with request code 0. Exceptions are only printed.
     */
    private void submitJoinRequest() {
        try {
            ((JoinMainActivity) getActivity()).showProgress("");
            NetworkData networkData = new NetworkData();
            HashMap<String, Object> param = new HashMap<>();
            param.put("mode", "activate");
            param.put("intro", "");

            int extraCnt = ((JoinMainActivity) getActivity()).birth.replace("년", "").length();
            param.put("name", EncryptionUtil.strEncode(((JoinMainActivity) getActivity()).name));
            // name, birth, gender, email and phone go through strEncode; birth loses every "년"
            // character first.
            param.put("birth", EncryptionUtil.strEncode(((JoinMainActivity) getActivity()).birth.replace("년", "")));
            param.put("gender", EncryptionUtil.strEncode(((JoinMainActivity) getActivity()).gender));

            param.put("email", EncryptionUtil.strEncode(((JoinMainActivity) getActivity()).email));

            // The photo value comes from the activity's photoFileName, which onPostExecute sets
            // before the upload starts.
            if (photoFile != null) {
                param.put("photo", ((JoinMainActivity) getActivity()).photoFileName); //업로드 성공후 액티비티 photoFileName 는 파일명으로 잘 들어간다
            }

            // fbState "1" sends fb_id in place of pw, so exactly one of the two is sent.
            if (((JoinMainActivity) getActivity()).fbState.equals("1")) {
                param.put("fb_id", ((JoinMainActivity) getActivity()).fbId);
            } else {
                param.put("pw", ((JoinMainActivity) getActivity()).password);
            }

            // phone is sent only when it is not the empty string.
            if (!((JoinMainActivity) getActivity()).phone.equals("")) {
                param.put("phone", EncryptionUtil.strEncode(((JoinMainActivity) getActivity()).phone));
            }

            // 0 is the request code that onSuccessResult matches in its switch.
            networkData.mRequestCode = 0;
            networkData.mParams = param;
            networkData.mListener = this;

            networkData.mUrl = AndroidEnv.getInstance(getContext()).getFullURL("API_USER");

            // The request is sent with method "POST" to the full URL for "API_USER".
            NetworkManager.getInstance().execute(networkData, getContext(), "POST");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(NetworkData result) {
    }

    /**
     * Shows finished-over-total progress, for example "1 / 1" after one completed transfer; failed
     * transfers also count as finished.
     */
    @Override
    public void onStateChanged(int id, TransferState transferState, int totalCount, int completeCount, int failCount) {

        ((JoinMainActivity) getActivity()).showProgress((completeCount + failCount) + " / " + totalCount);
        if ((completeCount + failCount) == totalCount) {
            // Only when every transfer has ended with no failure does the join request go out;
            // with 1 of 1 failed, the toast shows "1" before its message text.
            if (failCount == 0) {
                ((JoinMainActivity) getActivity()).goBackToPrevious();
                submitJoinRequest();
            } else {
                ((JoinMainActivity) getActivity()).goBackToPrevious();
                submitButton.setEnabled(true);
                Toast.makeText(getContext(), failCount + "개 업로드 실패", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

    }

    @Override
    public void onError(int id, Exception e) {

    }

    /**
     * File.createTempFile puts generated characters between the timestamp prefix and ".jpg"; if
     * getAlbumDir returns null, Java uses its default temp directory.
     */
    private File createTempPhotoFile() throws IOException {
        return File.createTempFile(createPhotoFileName(), ".jpg", getAlbumDir());
    }

    /**
     * Only when some activity can handle the capture intent are the output file and EXTRA_OUTPUT
     * set; photoFile and cameraImagePath then point at the file the camera writes.
     */
    private void launchCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            try {

                photoFile = fileUtil.createImageFile("photo");
                cameraImagePath = photoFile.getAbsolutePath();
                // The provider authority string has to match the one used again in cropImage.
                outputUri = FileProvider.getUriForFile(getContext(), "com.zenrarix.android.provider", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            } catch (IOException err) {
                err.printStackTrace();
                photoFile = null;
                cameraImagePath = null;
            }
        }

        // Request code 900 routes the result to the camera branch of onActivityResult.
        startActivityForResult(intent, 900);
    }

    /**
     * Asks the media scanner, by broadcast, to index the file at the given path through its file
     * URI.
     */
    private void scanMediaFile(String photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File mediaFile = new File(photo);
        Uri contentUri = Uri.fromFile(mediaFile);
        mediaScanIntent.setData(contentUri);
        getContext().sendBroadcast(mediaScanIntent);
    }

    /**
     * Returns the "zenrarix" folder under the public Pictures directory, creating it when needed;
     * it returns null when storage is not mounted or the folder can be neither created nor found.
     */
    private File getAlbumDir() {
        File storageDir = null;


        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            storageDir = getPublicAlbumFile("zenrarix");

            if (storageDir != null) {
                // mkdirs also returns false when the folder already exists, so exists() tells that
                // case apart from a real failure.
                if (!storageDir.mkdirs()) {
                    if (!storageDir.exists()) {
                        ULog.d("CameraSample", "failed to create directory");
                        return null;
                    }
                }
            }

        } else {
            ULog.d("JoinProfileFragment_getAlbumDir", "External storage is not mounted READ/WRITE.");
        }
        return storageDir;
    }

    private File getPublicAlbumFile(String albumName) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
    }

    /**
     * Returns null when the URI has no authority or when opening or decoding the stream throws.
     */
    private Bitmap loadBitmapFromUri(Uri uri) {
        Bitmap bitmap = null;
        if (uri.getAuthority() != null) {
            try {
                InputStream in = requireContext().getContentResolver().openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * The timestamp has 14 digits, year first down to seconds, so names made within the same
     * second are equal.
     */
    private String createPhotoFileName() {
        // 현재 시각을 profilephoto_A_년월일시분초 형식의 파일명으로 만든다
        String fileNameFormat;
        Calendar cal = Calendar.getInstance();
        fileNameFormat = "profilephoto_A_" + new SimpleDateFormat("yyyyMMddHHmmss").format(cal.getTime());

        return fileNameFormat;
    }

    /**
     * For a gallery pick, copies the image into a local temp file first so the crop writes to a
     * file this app owns; for the camera, outputUri already points at photoFile.
     */
    public void cropImage() {
        try {
            Bitmap photoBitmap;
            // Loads the picked image, rotates it by its EXIF orientation, stores it as JPEG
            // quality 30, and then switches outputUri and photoFile to that copy.
            if (pickSource == 1) {
                photoBitmap = loadBitmapFromUri(outputUri);
                photoBitmap = fixImageOrientation(photoBitmap, outputUri);
                File file = createTempPhotoFile();

                FileOutputStream out = new FileOutputStream(file);
                if (photoBitmap != null) {
                    photoBitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);
                }

                out.flush();
                out.close();

                outputUri = FileProvider.getUriForFile(requireContext(), "com.zenrarix.android.provider", file);
                photoFile = file;
            }
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            cropIntent.setDataAndType(outputUri, "image/*");
            String 용량이큰사진의경우시간이오래걸릴수있습니다 = "용량이 큰 사진의 경우 시간이 오래 걸릴 수 있습니다.";
            // Only an installed activity matching the crop intent is used; with none, a cancel
            // toast is shown and the uncropped photoFile stays set.
            List<ResolveInfo> list = requireContext().getPackageManager().queryIntentActivities(cropIntent, 0);
            if (list.size() > 0) {
                Toast.makeText(getContext(), 용량이큰사진의경우시간이오래걸릴수있습니다, Toast.LENGTH_SHORT).show();
                cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                cropIntent.putExtra("crop", "true");
                // Asks for a square 1080 by 1080 result, since the aspect ratio 3:3 equals 1:1.
                cropIntent.putExtra("outputX", 1080);
                cropIntent.putExtra("outputY", 1080);
                cropIntent.putExtra("aspectX", 3);
                cropIntent.putExtra("aspectY", 3);
                cropIntent.putExtra("scale", true);
                cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                cropIntent.putExtra("return-data", false);
                cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                // The first matching activity is targeted by explicit component, and that package
                // is granted read and write access to outputUri.
                ResolveInfo res = list.get(0);
                requireContext().grantUriPermission(res.activityInfo.packageName, outputUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                cropIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

                // Request code 902 routes the crop result to the branch that shows the photo.
                startActivityForResult(cropIntent, 902);
            } else {
                Toast toast = Toast.makeText(getContext(), "취소 되었습니다.", Toast.LENGTH_SHORT);
                toast.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The camera needs both camera and storage permission, the gallery only storage; when a check
     * returns false nothing starts here, and onRequestPermissionsResult can start the source
     * later.
     */
    public void startImageSource() {

        Intent galleryIntent;
        switch (pickSource) {
            case cameraChoice:
                // 권한의 경우... 받아온다. 아니면.. 카메라 호출을 못한다.
                if (CommonUtils.checkCameraPermission(getActivity()) == true) {
                    if (CommonUtils.checkStoragePermission(getActivity()) == true) {
                        launchCamera();
                    }
                }
                break;

            case galleryChoice:
                // 권한의 경우... 받아온다. 아니면.. 갤러리 호출을 못한다.
                galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                if (CommonUtils.checkStoragePermission(getActivity()) == true) {
                    // Request code 901 routes the picked image to the gallery branch of
                    // onActivityResult.
                    startActivityForResult(Intent.createChooser(galleryIntent, "Select Picture"), 901);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each branch acts only when the first result is granted; an empty result array is
        // ignored.
        switch (requestCode) {
            // Starts the source that pickSource names, the camera or the gallery picker.
            case 29:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 이미지 프로파일 사진 불러오는 곳... 두개 선택이되야한다.
                    if (pickSource == cameraChoice) {
                        launchCamera();
                    } else {
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        if (CommonUtils.checkStoragePermission(getActivity()) == true) {
                            startActivityForResult(Intent.createChooser(galleryIntent, "Select Picture"), 901);
                        }
                    }


                }
                break;
            // Runs the storage permission check again.
            case 30:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CommonUtils.checkStoragePermission(getActivity());
                }
                break;
            // Starts the crop on the current outputUri and enables submit.
            case 31:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cropImage();
                    submitButton.setImageResource(R.drawable.btn_next_on);
                    submitButton.setEnabled(true);
                }
                break;
        }

    }

    /**
     * Recycles the input bitmap, so callers must use only the returned one.
     */
    private Bitmap rotateBitmap(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        img.recycle();
        return rotatedImg;
    }

    /**
     * Reads EXIF orientation from a new stream on the URI and rotates by 90, 180 or 270; other
     * values return the bitmap unchanged. Any exception returns null.
     */
    private Bitmap fixImageOrientation(Bitmap img, Uri imgUri) {
        Bitmap result = null;
        try {
            InputStream in = requireContext().getContentResolver().openInputStream(imgUri);
            int orientation;
            try {
                ExifInterface ei = new ExifInterface(in);
                orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            } finally {
                in.close();
            }
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    result = rotateBitmap(img, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    result = rotateBitmap(img, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    result = rotateBitmap(img, 270);
                    break;

                default:
                    result = img;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {


        // The 900 branch handles the camera, 901 the gallery and 902 the crop; other request codes
        // are ignored.
        if (requestCode == 900) {

            if (resultCode == getActivity().RESULT_OK) {
                // The camera has already written photoFile through outputUri, so the crop works on
                // that file in place.
                cropImage();
                if (cameraImagePath != null) {
                    MediaScannerConnection.scanFile(getContext(), new String[]{cameraImagePath}, null, (path, uri) -> {
                    });
                }
                submitButton.setImageResource(R.drawable.btn_next_on);
                submitButton.setEnabled(true);
            } else {
                // On cancel the file made for the capture is deleted and the photo state is
                // cleared.
                if (cameraImagePath != null) {
                    File cameraCaptureFile = new File(cameraImagePath);

                    if (cameraCaptureFile.exists()) {
                        cameraCaptureFile.delete();
                    }
                    photoFile = null;
                    cameraImagePath = null;

                }
            }
        } else if (requestCode == 901) {
            if (resultCode == getActivity().RESULT_OK) {
                // 이미지를 하나 골랐을때
                outputUri = intent.getData();
                cropImage();
                submitButton.setImageResource(R.drawable.btn_next_on);
                submitButton.setEnabled(true);

            } else {
                // A cancelled pick keeps an earlier cropped photo, because localPhotoPath is set
                // only after a crop succeeds.
                if (localPhotoPath.equals("")) {
                    photoFile = null;
                }
            }
        } else if (requestCode == 902) {

            if (resultCode == getActivity().RESULT_OK) {
                try {
                    // The crop wrote into photoFile, so its path is the displayed and uploaded
                    // image; photoFileName gets a fresh timestamp name rather than the name on
                    // disk.
                    localPhotoPath = photoFile.getAbsolutePath();
                    photoFileName = createPhotoFileName() + ".jpg";

                    Glide.with(this).load(localPhotoPath).apply(new RequestOptions().transform(new CircleTransform(getContext())))
                            .into(photoView).onLoadStarted(ContextCompat.getDrawable(context, R.drawable.noimg));
                } catch (Exception ex) {
                    ULog.e("ERROR", ex.getMessage());
                }

            } else {
                // A cancelled crop drops the photo, so submit sends no photo unless another one is
                // picked.
                photoFile = null;
                localPhotoPath = "";
            }

        }

    }

    /**
     * Calls goBackToPrevious first, then handles only request code 0; a null result does nothing
     * more.
     */
    @Override
    public void onSuccessResult(NetworkData result) {
        ((JoinMainActivity) getActivity()).goBackToPrevious();

        if (result != null) {
            // An empty message or JSON that fails to parse shows the generic error toast.
            if (!result.mMessage.equals("")) {
                try {
                    JSONObject resultJson = new JSONObject(result.mMessage);

                    switch (result.mRequestCode) {
                        //회원가입 결과
                        case 0:

                            String resultCode = jsonParser.getString(resultJson, "result_code");

                            // "100" counts as success; any other code shows the server's
                            // result_msg.
                            if (resultCode.equals("100")) {
                                // 성공
                                Intent verificationIntent = new Intent(getContext(), JoinCompleteActivity.class);

                                if (!((JoinMainActivity) getActivity()).phone.equals("")) {
                                    verificationIntent.putExtra("input_state", "all_cert");
                                }
                                verificationIntent.putExtra("fb_state", ((JoinMainActivity) getActivity()).fbState);
                                // user_id is the encoded email, while user_pw and fb_id pass
                                // through as stored in the activity.
                                verificationIntent.putExtra("user_id", EncryptionUtil.strEncode(((JoinMainActivity) getActivity()).email));

                                verificationIntent.putExtra("user_pw", ((JoinMainActivity) getActivity()).password);
                                verificationIntent.putExtra("fb_id", ((JoinMainActivity) getActivity()).fbId);
                                verificationIntent.putExtra("receive_agree", ((JoinMainActivity) getActivity()).receiveAgree);

                                // The local photo is deleted and the join activity finished once
                                // the completion screen has been started.
                                verificationIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                startActivity(verificationIntent);

                                //임시파일 지우기
                                fileUtil.deleteFile(localPhotoPath);
                                getActivity().finish();

                            } else {
                                Toast.makeText(getContext(), jsonParser.getString(resultJson, "result_msg"), Toast.LENGTH_SHORT).show();
                            }

                            break;
                    }
                } catch (Exception ex) {
                    Toast.makeText(getContext(), getContext().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Whether or not mMessage parses as JSON, the same generic error toast is shown.
     */
    @Override
    public void onFailResult(NetworkData result) {
        ((JoinMainActivity) getActivity()).goBackToPrevious();

        try {
            new JSONObject(result.mMessage);

            Toast.makeText(getContext(),  getContext().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            Toast.makeText(getContext(),  getContext().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Indexes other than 0 or 1 leave pickSource unchanged before startImageSource runs.
     */
    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        switch (index) {
            case 0:
                pickSource = 0;
                break;
            case 1:
                pickSource = 1;
                break;
        }
        startImageSource();
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }
}
