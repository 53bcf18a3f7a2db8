/*
 * Loads photo files as bitmaps scaled to a requested longest side, turns them upright from their
 * EXIF orientation tag, and saves the result through FileUtil under the source file's name and
 * vRid. createResizeBitmap reads only the bounds first, decodes with a power-of-two sample from
 * calculateInSampleSize, then scales exactly by the ratio of the original long side to reqSize
 * before rotating. setImageRotate decodes at full size and turns the bitmap through rotate, which
 * recycles its input only when it returns a new bitmap. Most memory errors are caught and turned
 * into null or an unchanged bitmap.
 */
package com.zenrarix.android.common.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.image.UploadImageData;

public class ImageUtil {
	String strCachePath = "";
	Context mContext = null;
	int mIntRotate = 0;
	
	public ImageUtil(Context context){
		this.mContext = context;
		this.strCachePath = this.mContext.getCacheDir().getPath();
	}
	
	/**
	* inSample 값을 계산한다.
	*
	* @param width 원본 이미지의 가로 사이즈
	* @param height 원본 이미지의 세로 사이즈
	* @param reqSize 요청하는 이미지의 최대 사이즈
	* @return inSample 값
	*/
	private int calculateInSampleSize(int width, int height, int reqSize) {
		// The sample doubles until the sampled long side is at most twice reqSize; for a
		// 4000-pixel side and reqSize 1000 it stops at 2, decoding 2000 pixels that the caller
		// then scales to 1000.
		int reqLength = reqSize * 2;
		// Raw height and width of image
		final int longLength = width > height ? width : height;
		int inSampleSize = 1;

		while ((longLength / inSampleSize) > reqLength) {
			inSampleSize *= 2;
		}
		return inSampleSize;
	}

	/**
	 * 로컬 메모리에 이미지 파일을 만들고, 만들어진 파일을 File 형태로 리턴한다.
	 */
	public File createCompressedPhoto(String fileName, Bitmap bitmap, int quality) {
		File path = null;
		// Returns null when storage is not readable, the bitmap is null, or writing throws.
		if (CommonUtils.isExternalStorageReadable() && bitmap != null) { 
			try {
				// fileName is used as the whole output path, not as a name inside the cache
				// directory.
				path = new File(fileName);
				try (FileOutputStream out = new FileOutputStream(path)) {
					bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
					out.flush();
					out.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				path = null;
			}
		} 
		return path;
	}
    
	/**
	 * createResizeBitmap
	 *@param strFilePath: 사진을 불러오는 경로
	 *@param reqSize: 필요한 사이즈값
	 *@param originSize: 원본 가로,세로 값
	 */
	public Bitmap createResizeBitmap(String strFilePath, int reqSize, int[] originSize, String vRid) {
		Bitmap originImg = null;
		Bitmap retImg = null;
		// With a non-positive reqSize nothing is decoded and originSize is left untouched.
		if(reqSize > 0){
			BitmapFactory.Options options = new BitmapFactory.Options();
		    options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(strFilePath, options);
	        int width = options.outWidth;
	        int height = options.outHeight;
	        // originSize needs at least two slots and receives the raw file dimensions, before
	        // sampling or EXIF rotation.
	        originSize[0] = width;
	        originSize[1] = height;

	        int orientation; 
	        int originalSize = (width > height) ? width : height; 
	        options.inJustDecodeBounds = false; //메모리에 올려서 작업한다. 
    		if (originalSize > reqSize) { 
				// The ratio uses the original size, not the sampled one: 4000x3000 with reqSize
				// 1000 gives ratio 4.0 and a 1000x750 result, even though the sampled decode is
				// 2000x1500.
				float ratio = (float)originalSize/reqSize;
                options.inSampleSize = calculateInSampleSize(width, height, reqSize);
                try{
					Bitmap pre = BitmapFactory.decodeFile(strFilePath, options); 
					// A file that cannot be decoded yields null.
					if(pre == null) return null;
					int newWidth   = (int)(width  / ratio);
					int newHeight  = (int)(height / ratio);  //닷지 않게 비율 맞춘다.
					try{
						originImg = Bitmap.createScaledBitmap( pre , newWidth , newHeight , true);
						// createScaledBitmap can hand back the same object when no scaling is
						// needed, so the sampled bitmap is recycled only when a new one was made.
						if (pre != originImg){
							pre.recycle();
							pre =null;
						}
					}catch(OutOfMemoryError e){
						options = null;
						pre.recycle();
						pre = null;
		                System.gc();
						return null;
					}
				}catch(OutOfMemoryError e){
					options = null;
	                System.gc();
					return null;
				}
            } else { 
            	try{
    				// An image already within reqSize is decoded at full size with no scaling.
    				originImg = BitmapFactory.decodeFile(strFilePath, options); 
            	}catch(OutOfMemoryError e){
					options = null;
	                System.gc();
					return null;
    			}
            } 
    		
    		//파일 이름 추출
	        int dividerPos = strFilePath.lastIndexOf("/");
	        // With no slash in the path, lastIndexOf gives -1 and the whole path becomes the name.
	        String fileName = strFilePath.substring(dividerPos+1); 
	    	
            try{
        		ExifInterface exif = new ExifInterface(strFilePath);
        		// A missing tag reads as 0, which maps to 0 degrees, so the decoded bitmap is used
        		// unrotated.
        		orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        		float tempOrientation = exifOrientationToDegrees(orientation);
        		if(tempOrientation != 0){
        			if (originImg == null)
        				return null;
        			Matrix matrix = new Matrix();
        			matrix.setRotate(tempOrientation, (float) originImg.getWidth()/2, (float) originImg.getHeight()/2);
    				int newRotateWidth = 0;
    				int newRotateHeight = 0;
        			// A quarter turn swaps the sides, so a 1000x750 bitmap rotated by 90 degrees
        			// becomes 750x1000.
        			if(tempOrientation == 90 || tempOrientation == 270){
        				newRotateWidth = originImg.getHeight();
        				newRotateHeight = originImg.getWidth();
        			} else {
        				newRotateWidth = originImg.getWidth();
        				newRotateHeight = originImg.getHeight();
        			}
					try{
						Bitmap bitmap	= Bitmap.createBitmap(originImg, 0, 0, originImg.getWidth(), originImg.getHeight(), matrix, true);
						bitmap			= Bitmap.createScaledBitmap( bitmap , newRotateWidth, newRotateHeight, true); //회전된 크기 변경
						retImg 			= bitmap;
					}catch(java.lang.OutOfMemoryError e){
						retImg = null;
					}
						
                }else{
                	retImg = originImg;
                }
				
            }catch(IOException e){
            	e.printStackTrace();
            	retImg = null;
       		}
            if(retImg != null){
	    		FileUtil fileUtil = new FileUtil(mContext);
	    		// The returned bitmap is the same object that was written to the cache folder.
	    		fileUtil.saveBitmapToCacheFolder(retImg, fileName, vRid);
	    		return retImg;
            } else{
            	originImg = null;
            	retImg = null;
            	return retImg; 
            }
		} else {
			return null;
		}
	}
    
	/**
	 * Reads only the header, so no pixel memory is allocated.
	 */
	public int getBitmapWidth(String imgPath)
	{
		// Get the dimensions of the bitmap
	    BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
	    bmpFactoryOptions.inJustDecodeBounds = true;
	    BitmapFactory.decodeFile(imgPath, bmpFactoryOptions);

		return bmpFactoryOptions.outWidth;
	}

	public int getBitmapHeight(String imgPath)
	{
		// Get the dimensions of the bitmap
	    BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
	    bmpFactoryOptions.inJustDecodeBounds = true;
	    BitmapFactory.decodeFile(imgPath, bmpFactoryOptions);
	    
	    return bmpFactoryOptions.outHeight;
	}	
	
	/**
	 * 회전시키기
	 * @param bitmap Bitmap 객체
	 * @param degrees 회전 각도
	 * @return 회전된 Bitmap 객체
	 */
	public Bitmap rotate(Bitmap bitmap, float degrees){

		// Zero degrees or a null bitmap is returned as it is.
		if (degrees == 0 || null == bitmap) {
	        return bitmap;
	    }
	    Matrix matrix = new Matrix();
	    matrix.setRotate(degrees, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
	    // Sides swap for any angle that is not a multiple of 180, such as 90 or -270.
	    boolean swapSides = (degrees % 180) != 0;
	    int w = swapSides ? bitmap.getHeight() : bitmap.getWidth(); //90도 단위 회전되면서 가로, 세로가 바뀜
	    int h = swapSides ? bitmap.getWidth() : bitmap.getHeight();	//90도 단위 회전되면서 가로, 세로가 바뀜
	    try{
			Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			bmp = Bitmap.createScaledBitmap( bmp , w, h, true); //회전된 크기 변경
			// The input is recycled only on success; after a memory error the caller gets the
			// untouched input back.
			bitmap.recycle(); //기존 이미지 삭제
			return bmp;
	    }catch(OutOfMemoryError e){
	    	return bitmap;
	    }
	}
	
	/**
	 * 사진 원본 데이터를 로테이션 시킨다.
	 * @param strFilePath 이미지 파일이 있는 경로
	 * @param reqSize 이미지 사이즈
	 * @return 회전된 이미지를 imgData에 담고 저장했는지 여부
	 */
	public boolean setImageRotate(String strFilePath, int reqSize, UploadImageData imgData, String vRid){
		Bitmap originImg =  null;
		Bitmap rotateImg = null;
		// Decoded at full size; a null decode makes rotate return null, so the method returns
		// false.
		originImg = BitmapFactory.decodeFile(strFilePath);
		try{
			int orientation;
			
			//파일 이름 추출
	        int dividerPos = strFilePath.lastIndexOf("/");
	        String fileName = strFilePath.substring(dividerPos+1); 
	        
	    	try{
        		ExifInterface exif = new ExifInterface(strFilePath);
				orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        		
        		// The EXIF angle plus 90 is turned the other way: a missing tag gives -90, tag 90
        		// gives -180, and tag 270 reaches 360, resets to 0 and leaves the bitmap
        		// unchanged.
        		float rotateDegrees = exifOrientationToDegrees(orientation) + 90;
        		
        		if(rotateDegrees >= 360){
        			rotateDegrees = 0;
        		}
        		
        		rotateImg = rotate(originImg, -rotateDegrees);
        		
	    	}catch(IOException e){
				e.printStackTrace();
				rotateImg = null;
	    	}
	   
	    	if(rotateImg ==  null)
	    		return false;
	    	
	    	// imgData gets the bitmap before saving, so an exception while saving returns false
	    	// with imgData already updated.
	    	imgData.setBitmap(rotateImg);
	    	FileUtil fileUtil = new FileUtil(mContext);
	    	fileUtil.saveBitmapToCacheFolder(rotateImg, fileName, vRid);

		}catch(Exception e){
			return false;
		}
		
		// rotate()가 원본을 그대로 돌려준 경우 imgData에 담긴 이미지를 지우지 않는다
		if (rotateImg != originImg) {
			originImg.recycle();
		}
		return true;
	}
	
	/**
	 * Only exact 0, 90, 180 and 270 are matched; any other value, including -90 or 360, maps to
	 * normal orientation.
	 */
	public int degreesToExifOrientation(int degrees) {
        if (degrees == 0) {
            return ExifInterface.ORIENTATION_NORMAL;
        } else if (degrees == 90) {
            return ExifInterface.ORIENTATION_ROTATE_90;
        } else if (degrees == 180) {
            return ExifInterface.ORIENTATION_ROTATE_180;
        } else if (degrees == 270) {
            return ExifInterface.ORIENTATION_ROTATE_270;
        } else {
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }
    
    // Converts the Android EXIF orientation enumeration to rotation degrees.
    public float exifOrientationToDegrees(int exifOrientation) {
        // Mirrored orientations and unknown values all give 0 degrees.
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        } else {
            return 0;
        }
    }	
	
}
