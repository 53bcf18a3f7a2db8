package com.zenrarix.android.common.util;

import com.zenrarix.android.ZenrarixApplication;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.zenrarix.android.common.CommonAPI;
import com.zenrarix.android.common.CommonCodes;
import com.zenrarix.android.common.network.datamodel.NetworkData;
import com.zenrarix.android.common.network.listener.NetworkResultListener;
import com.zenrarix.android.common.session.DiningSession;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 이미지 파일 및 캐쉬 파일 처리 유틸리티
 *
 *  1. 캐쉬 디렉토리로 파일 복사 / 저장 / 삭제
 *  2. 갤러리, 카메라 이미지 파일 처리
 *  3. Bitmap 이미지를 공유 또는 Picture 폴더에 저장
 */
public class FileUtil implements NetworkResultListener {
	/** 캐쉬 저장 위치 절대 경로 */
	private String strCachePath = "";
	/**
	 * Context kept for the content resolver, the app files directory and session lookups, so it
	 * stays referenced as long as this instance.
	 */
	private Context mContext;
    CommonAPI commonAPI;

	/**
	 * Evaluated once when the class loads; every download-folder write in this class builds on
	 * this path.
	 */
	public static String strDownloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download" ;

	public FileUtil(Context context){
		mContext = context;
        // This instance is passed as CommonAPI's result listener, so responses to its requests
        // arrive in the empty callbacks below.
        commonAPI = new CommonAPI(context, FileUtil.this);
        // All instance methods that use strCachePath work under the app cache directory fixed
        // here.
        strCachePath = context.getCacheDir().getAbsolutePath();
	}

	/**
	 * URL에서 이미지를 내려받아 Bitmap으로 반환. 실패 시 null
	 */
	public static Bitmap getBitmapFromURL(String src) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(ZenrarixApplication.serverUrl(src)).openConnection();
			connection.setDoInput(true);
			connection.connect();
			// decodeStream returns null for bytes it cannot decode, so callers see null both for a
			// network failure and for a body that is not an image.
			return BitmapFactory.decodeStream(connection.getInputStream());
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * authority가 있는 Uri의 이미지를 MediaStore에 새로 저장한 후 해당 Uri 반환.
	 * authority가 없거나 실패한 경우 null
	 */
	public static Uri getImageUrlWithAuthority(Context context, Uri uri) {
		if (uri.getAuthority() != null) {
			InputStream is = null;
			try {
				is = context.getContentResolver().openInputStream(uri);
				Bitmap bmp = BitmapFactory.decodeStream(is);
				// Each call inserts a new gallery entry titled "profile", so repeated calls add
				// repeated entries.
				return Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, "profile", null));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				try {
					if (is != null) {
						is.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * content Uri의 실제 파일 경로(_data) 반환
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
		// Only the first row is read.
		cursor.moveToNext();
		String path = cursor.getString(cursor.getColumnIndex("_data"));
		cursor.close();
		return path;
	}

	/**
	 * 파일 경로에 해당하는 MediaStore 이미지 content Uri 반환
	 */
	public static Uri getUriFromPath(Context context, String path) {
		String filePath = Uri.parse(path).getPath();
		ContentResolver cr = context.getContentResolver();
		Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		Cursor cursor = cr.query(contentUri, null, "_data = ?", new String[]{filePath}, null);
		try {
			if (cursor == null || !cursor.moveToNext()) {
				return null;
			}
			int id = cursor.getInt(cursor.getColumnIndex("_id"));
			return ContentUris.withAppendedId(contentUri, id);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Bitmap 이미지를 다운로드 폴더에 PNG 파일로 저장
	 */
	public static void saveBitmapToFileCache(Bitmap bitmap, String strFileName) {
		String strDestPath = strDownloadPath + "/" + strFileName;
		File fileCacheItem = new File(strDestPath);
		OutputStream out = null;

		try {
			fileCacheItem.createNewFile();
			out = new FileOutputStream(fileCacheItem);
			// PNG is lossless, so compress ignores the quality value 30.
			bitmap.compress(Bitmap.CompressFormat.PNG, 30, out);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Bitmap 이미지를 캐쉬 디렉토리에 JPEG 파일로 저장 후 절대 경로 반환
	 */
	public static String saveBitmapToJpegCache(Context context, Bitmap bitmap, String name) {
		context.getCacheDir();
		String strDestPath = context.getCacheDir() + "/" + name + ".jpg";
		File tempFile = new File(strDestPath);

		try {
			if (tempFile.exists()) {
				tempFile.delete();
			}
			tempFile.createNewFile();
			FileOutputStream out = new FileOutputStream(tempFile);
			// JPEG quality 30 on the 0 to 100 scale trades detail for a small file.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The path is returned even when writing failed, so the file may be missing or empty.
		return tempFile.getAbsolutePath();
	}

	/**
	 * 캐쉬 디렉토리에 복사할 파일을 Copy 후 생성된 파일의 절대 경로 반환.
	 * 
	 * @param strOriginPath 카메라 촬영, 갤러리에서 선택한 파일의 Path 
	 * @return 캐쉬 디렉토리로 파일 Copy 후 생성된 위치.
     *
     * @exception IOException 파일 처리 예외처리이나 Exception으로 받아서 처리
     */
	public String copyFileToCacheFolder(String strOriginPath, String strType, int intCount) throws IOException {

		String strFilename = strOriginPath.substring(strOriginPath.lastIndexOf("/")+1); 

		// 캐쉬폴더에 생성될 파일 이름( 직접 생성 파일 )
		String strDestPath = strCachePath + "/" + getFileString(strOriginPath, strType, intCount);

		File originFile = new File(strOriginPath);
		File destFile = new File(strDestPath);

		InputStream is = new FileInputStream(originFile);
		byte[] buf;
		try {
			// The buffer is sized once from available(), and the whole file is held in memory before
			// anything is written.
			int size = is.available();

			buf = new byte[size];
			int len = 0;
			int read = 0;

			// read may return fewer bytes than asked, so it loops until the buffer is full; -1 before
			// that ends the copy with EOFException.
			while (len < size) {
				if ((read = is.read(buf, len, size-len)) < 0) {
					throw new EOFException("File COPY ERROR!!");
				}
				len += read;
			}
		} finally {
			is.close();
		}
		
		FileOutputStream out = new FileOutputStream(destFile);
		out.write(buf);
		out.close();
		
		return destFile.getAbsolutePath();
	}

	/**
     * Content ( uri )로 접근하여 캐쉬폴더에 파일 복사.
     * content 스킴이 아닌 경우 Uri의 path로 복사한다.
     *
	 * @param uri 갤러리를 통해 사용자가 선택한 이미지 Uri
	 * @return  캐쉬 디렉토리로 파일 Copy 후 생성된 위치(절대 경로)
	 * @throws IOException 파일 처리 예외처리이나 Exception으로 받아서 처리
	 */
	public String copyFileToCacheFolder(Uri uri, String strType, int intCount) throws IOException{

		// Any scheme other than "content", such as "file", is copied by its path instead.
		if(uri.getScheme().equals("content") == false)
			return copyFileToCacheFolder(uri.getPath(), strType, intCount);

		String strDestPath = strCachePath + "/" + getFileString("", strType, intCount);

		File destFile = new File(strDestPath);

		try (InputStream is = mContext.getContentResolver().openInputStream(uri);
			 FileOutputStream out = new FileOutputStream(destFile)) {

			int pos = 0;
			// Copies in 4 KB chunks so the content is never held in memory at once.
			byte[] buff = new byte[4*1024];
			while((pos = is.read(buff)) != -1){
				out.write(buff, 0, pos);
			}
		}

		return destFile.getAbsolutePath();
	}


    /**
     * 캐쉬 디렉토리에 사진 촬영한 파일을 Copy 후 생성된 파일의 절대 경로 반환.
     *
     * @param strOriginPath 카메라 촬영, 갤러리에서 선택한 파일의 Path
     * @param strType 업로드 파일의 타입
     * @return 캐쉬 디렉토리로 파일 Copy 후 생성된 위치.
     *
     * @exception IOException 파일 처리 예외처리이나 Exception으로 받아서 처리
     */
	public String copyFileToCacheFolder(String strOriginPath, String strType) throws IOException {

		String strFilename = strOriginPath.substring(strOriginPath.lastIndexOf("/")+1);

		// 캐시폴더에 생성될 파일 이름( 직접 생성 파일 )
		File imageFile = createImageFile(strType);
		String strImagePath = imageFile.getAbsolutePath();
		imageFile.delete();
		// Keeps only the last path segment, which is the type prefix, the time, random digits from
		// createTempFile and ".jpg".
		String strDestPath = strCachePath + "/" + strImagePath.substring(strImagePath.lastIndexOf("/")+1);

		File originFile = new File(strOriginPath);
		File destFile = new File(strDestPath);

		InputStream is = new FileInputStream(originFile);
		byte[] buf;
		try {
			int size = is.available();

			buf = new byte[size];
			int len = 0;
			int read = 0;

			while (len < size) {
				if ((read = is.read(buf, len, size-len)) < 0) {
					throw new EOFException("File COPY ERROR!!");
				}
				len += read;
			}
		} finally {
			is.close();
		}

		FileOutputStream out = new FileOutputStream(destFile);
		out.write(buf);
		out.close();

		return destFile.getAbsolutePath();
	}

	/**
	 * 캐쉬 디렉토리 구조에서 생성된 캐쉬 디렉토리에 잔존 해 놓은 파일 삭제
	 * 
	 */
	public void delCacheFiles() {
		File dir = new File(strCachePath);
		if(dir.isDirectory()) {
			File[] files = dir.listFiles();
			String[] fileStringList = dir.list();
			if ((files != null) && (files.length > 0)) {
				// Each name is resolved against the cache directory; a non-empty subdirectory is
				// not removed, because File.delete fails on it.
				for (String filestr : fileStringList) {
					deleteFile(filestr);
				}
			}
		}
	}

	/**
	 * 캐쉬 디렉토리 안의 지정한 파일 삭제
	 * 
	 * @param strFileName 캐쉬 디렉토리 기준 파일 이름
	 */
	public void deleteFile (String strFileName) {
		File dir = new File(strCachePath + "/" + strFileName);
		if(dir.exists()) {
			dir.delete();
		}
	}

	/**
	 * 지정된 타입 ( strType ) 과 현재 시간을 기반으로 파일 이름 생성.
	 * 반환 string 은 경로와 확장자가 없는 파일 이름
	 * 
	 * @param strType 업로드 전송 변수 필드
	 * @return File 이름
	 */
	public String getFileString(String strType) {
		Calendar cal = Calendar.getInstance();
		// Second precision on a 24-hour clock.
		SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
		String strTime = sf.format(cal.getTime());

		String strFilename = null;

		// strType must be non-null; "" and any unknown type get the plain "dc_" prefix.
		if ( strType.equals("menu") ) {
			strFilename = "dc_m_a_" + strTime;
		} else if ( strType.equals("photo") ) {
			strFilename = "dc_p_a_" + strTime;
		} else {
			strFilename = "dc_" + strTime;
		}

		return strFilename;
	}

	private String getFileString(String strPath, String strType, int intCount) {

		int intFContentLength = strPath.lastIndexOf("/")+1;

		int intFExtentionLength = strPath.lastIndexOf(".");

		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddhhmmssSSS");
		String strTime = sf.format(cal.getTime());

		// The path and intCount do not affect the name; type "photo" and user id "u1" give "<17
		// time digits>_photo_u1.jpg".
		String strFilename = strTime + "_" + strType + "_" + CommonCodes.gStrUserVUID + ".jpg";

		return strFilename;
	}

    /**
     * 외부 저장소 Picture 폴더 아래의 앨범 디렉토리 반환. 사용할 수 없으면 null
     * */
	private File getAlbumDir() {
		File storageDir = null;

		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

			storageDir = getAlbumStorageDir("zenrarix");

			if (storageDir != null) {
				// mkdirs returns false when the directory already exists, so existence is checked
				// before treating that as a failure.
				if (! storageDir.mkdirs()) {
					if (! storageDir.exists()){
						ULog.d("CameraSample", "failed to create directory");
						return null;
					}
				}
			}

		} else {
			ULog.d(getClass().getSimpleName(), "External storage is not mounted READ/WRITE.");
		}

		// Null when storage is not mounted or the directory cannot be created.
		return storageDir;
	}

    /**
     * 외부 저장소 Picture 폴더 아래의 앨범 디렉토리 경로
     * */
	private File getAlbumStorageDir(String albumName) {
		return new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), albumName);
	}

    /**
     * 앨범 디렉토리에 임시 이미지 파일 생성
     * @throws IOException  처리에 실패할 경우 예외처리.
     * */
	public File createImageFile(String strType) throws IOException {
        String strFilename = getFileString(strType);

		// With a null directory, createTempFile falls back to the default temporary directory.
		return File.createTempFile(strFilename, ".jpg", getAlbumDir());
	}

	/**
	 * 유니코드 파일의 화일 읽기
	 */
	public String getReadTextFile(String filepath) {

		String msg = "";
		File file = new File(filepath);
		try {
			// FileReader uses the platform default charset; a missing or unreadable file yields
			// "".
			Reader reader = new FileReader(file);
			int ch;
			while ((ch = reader.read()) != -1) {
				msg += (char)ch;
			}
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return msg;
	}

	/**
	 * 유니코드 파일을 쓰기
	 */
	public void makeTextFile(String filename, String sdMsg) {

		String filepath =  strDownloadPath;
		File file = new File(filepath + "/" + filename);
		// The earlier file content is appended after the new text, so the newest text ends up
		// first.
		sdMsg += getReadTextFile(filepath + "/" + filename);

		FileWriter fileWriter = null;
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			// FileWriter truncates, so the file is fully rewritten with the combined text.
			fileWriter = new FileWriter(file);
			fileWriter.write(sdMsg);
		}
		catch(Exception e) {
			e.printStackTrace();
		}

		if (fileWriter != null) {
			try {
				fileWriter.close();
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
	}

    /**
     * The result of the error-log requests this class sends is not used.
     */
    @Override
    public void onSuccessResult(NetworkData networkData) {

    }

    @Override
    public void onFailResult(NetworkData networkData) {

    }

    @Override
    public void onResult(NetworkData networkData) {

    }

	/**
	 * webview를 capture 한 bitmap 을 이미지 파일로 생성 후 해당 파일 Uri를 반환 (FileProvider 적용)
	 */
	public Uri saveBitmapForShare(@NonNull Bitmap bitmap) {
		// Type "" gives "dc_<time>.png".
		String filename = getFileString("") + ".png";

		// Removes any earlier file of that name from the files directory before writing.
		mContext.deleteFile(filename);

		// openFileOutput writes into getFilesDir(), the same directory shareFile points to below.
		try (FileOutputStream fos = mContext.openFileOutput(filename, Context.MODE_PRIVATE)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 30, fos);

		}catch (IOException e) {
			return null;
		}

		File shareFile = new File(mContext.getFilesDir(), filename);

		// The authority must match a provider declared in the manifest whose paths cover the files
		// directory, or getUriForFile throws IllegalArgumentException.
		return FileProvider.getUriForFile(mContext, "com.zenrarix.android.provider", shareFile);
	}

    /**
     * Bitmap 이미지를 캐쉬 디렉토리에 JPEG 파일로 저장한다.<br>
     * 실패 시 에러 로그를 전송하고 생성된 파일을 삭제한다.
     *
     */
	public void saveBitmapToCacheFolder(Bitmap pBitmap, String strOriginPath, String vRid) {
		// strOriginPath is used as a name relative to the cache directory.
		String strDestPath = strCachePath + "/" + strOriginPath;

		File destFileStatic = new File(strDestPath);

		if (destFileStatic.exists()) {
			deleteFile(strDestPath);
		}


		try {

			destFileStatic.createNewFile();
			OutputStream out = null;
			out = new FileOutputStream(destFileStatic);
			// compress returns false when it cannot encode; that case is logged and the file
			// removed.
			boolean bSuccess = pBitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);
			out.close();

			if(bSuccess == false) {
                commonAPI.sendImageErrorLog(vRid, DiningSession.getInstance(mContext).getV_UID(), strOriginPath, "JPEG로 Compress를 하는 과정에서 오류 발생 (메모리 부족 등)");
				if (destFileStatic.exists() == true)
					destFileStatic.delete();
				// 아래 catch에서 다시 에러 로그를 남기고 파일을 정리한다
				throw new IOException("Bitmap compress to JPEG failed");
			}

		} catch (Exception e) {
            commonAPI.sendImageErrorLog(vRid, DiningSession.getInstance(mContext).getV_UID(), strOriginPath, String.valueOf(e));
			e.printStackTrace();
			if (destFileStatic.exists() == true)
				destFileStatic.delete();
		}

	}


	/**
	 * Bitmap 이미지를 캐쉬 디렉토리에 JPEG 파일로 저장한 다음, 저장한 파일의 File을 반환한다.<br>
	 * 저장에 실패해도 해당 File을 반환한다.
	 *
	 */
	public File saveBitmapToCacheFolderWithType(@NonNull Bitmap pBitmap, @NonNull String strType) {

		// Name is "<time to the millisecond>_<type>_<user id>.jpg".
		String strAlias = getFileString("", strType, 0);
		String strDestPath = strCachePath + "/" + strAlias;

		File destFileStatic = new File(strDestPath);

		if (destFileStatic.exists() == true) {
			deleteFile(strDestPath);
		}

		try {
			destFileStatic.createNewFile();
			OutputStream out = new FileOutputStream(destFileStatic);
			pBitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Returned even when writing failed, so the file may be missing or empty.
		return destFileStatic;
	}

	/**
	 * Bitmap 이미지를 Picture 폴더에 PNG 파일로 저장한 다음, 해당 파일의 Uri를 반환한다.
	 * @param bitmap webview를 capture한 이미지
	 * @return 저장된 파일의 Uri 또는 저장에 실패한 경우 null
	 */
	public Uri saveBitmapToPictureFolder(@NonNull Bitmap bitmap) {
		String filename = getFileString("");

		// Q and later write through MediaStore; earlier versions write the file directly.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			return saveImageOnAboveAndroidQ(bitmap, filename);
		} else {
			return saveImageOnUnderAndroidQ(bitmap, filename);
		}
	}

	/**
	 * 안드로이드 Q(API 29) 이상일 때 비트맵 이미지를 외부 공용 디렉토리(Picture)에 저장한다.
	 * @param bitmap webview를 capture한 이미지
	 * @param fileName 저장될 파일 이름
	 * @return 저장된 파일의 MediaStore Uri 또는 저장에 실패한 경우 null
	 *
	 */
	@RequiresApi(api = Build.VERSION_CODES.Q)
	private Uri saveImageOnAboveAndroidQ(@NonNull Bitmap bitmap, @NonNull String fileName){
		ContentValues contentValues = new ContentValues();
		ContentResolver contentResolver = mContext.getContentResolver();
		Uri uri = null;

		contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES +"/zenrarix");
		contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
		contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		// IS_PENDING 1 hides the entry from other apps while the bytes are being written.
		contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);

		try {

			uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

			if(uri == null){
				throw new IOException("Failed to create new MediaStore record");
			}

			ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(uri, "w", null);
			if (pfd != null) {
				try {
					FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
					bitmap.compress(Bitmap.CompressFormat.PNG, 30, fos);
					fos.close();
				} finally {
					pfd.close();
				}

				contentValues.clear();
				contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
				// Clearing IS_PENDING publishes the finished image.
				contentResolver.update(uri, contentValues, null, null);

			}

		}catch (IOException e) {

			ULog.e("FileUtil_saveImageOnAboveAndroidQ", e.toString());
			if (uri != null) {
				// Removes the half-created record so no hidden pending entry stays behind.
				contentResolver.delete(uri, null, null);
			}
			return null;

		}

		return uri;

	}

	/**
	 * 안드로이드 Q(API 29) 미만일 때 비트맵 이미지를 외부 공용 디렉토리(Picture) 아래 앨범 디렉토리에 저장한다.<br>
	 * 다른 공유하기를 진행할 수 있도록 미디어 스캔을 한다.
	 * @param bitmap webview를 capture한 이미지
	 * @param fileName 저장될 파일 이름
	 * @return 저장된 파일의 file Uri 또는 저장에 실패한 경우 null
	 *
	 */
	private Uri saveImageOnUnderAndroidQ(@NonNull Bitmap bitmap, @NonNull String fileName){

		File savedFile = getAlbumDir();
		Uri uri = null;

		try{
			File file = new File(savedFile + "/" + fileName + ".png");
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 30, fos);
			fos.close();

			uri = (Uri.fromFile(file));
			// The scan broadcast lets the gallery and share targets see the new file.
			mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

		}catch (IOException e) {
			ULog.e("FileUtil_saveImageOnUnderAndroidQ", e.toString());
		}

		return uri;

	}
}
