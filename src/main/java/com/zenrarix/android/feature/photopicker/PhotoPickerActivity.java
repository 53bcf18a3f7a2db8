/*
 * Shows the device's images in a grid grouped by folder, lets the user pick some, and returns the
 * chosen file paths to the caller. onCreate starts AlbumLoadTask, which counts images per
 * MediaStore bucket; when it finishes, it sizes the photos array and starts PhotoLoadTask. That
 * task runs loadFolderPhotos on its own thread to fill folders and photos, then marks the
 * pre-selected paths and binds the adapter. Taps toggle entries in selectedPaths, the folder popup
 * switches the adapter's folder, and confirm returns a copy of selectedPaths. The backPressed flag
 * is shared with the loader thread so it stops reading the cursor.
 */
package com.zenrarix.android.feature.photopicker;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarix.android.R;
import com.zenrarix.android.common.analytics.FAManager;
import com.zenrarix.android.common.customview.manager.MyGridLayoutManager;
import com.zenrarix.android.common.util.CommonUtils;
import com.zenrarix.android.common.util.ConvertUtil;
import com.zenrarix.android.common.util.ULog;
import com.zenrarix.android.feature.base.BaseActivity;
import com.zenrarix.android.feature.photopicker.adapter.PhotoPickerAdapter;
import com.zenrarix.android.feature.photopicker.data.GalleryData;
import com.zenrarix.android.feature.photopicker.data.PhotoItem;
import com.zenrarix.android.feature.photopicker.data.PhotoPickerConfig;
import com.zenrarix.android.feature.photopicker.data.PositionedPhoto;
import com.zenrarix.android.feature.photopicker.data.SerializedPhoto;

import decoration2.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoPickerActivity extends BaseActivity implements View.OnClickListener {

    private final String tag = PhotoPickerActivity.class.getSimpleName();

    private TextView countView;
    private TextView titleView;
    private TextView confirmButton;
    private ImageView closeButton;
    private ConstraintLayout folderLayout;
    /**
     * Read by the loader thread's cursor loop and checked before each row; set in onBackPressed
     * and cleared again in onResume.
     */
    boolean backPressed = false;
    private RecyclerView recyclerView;

    /**
     * Index into folders; 0 is the all-images entry that loadFolderPhotos always adds first, and
     * the folder popup changes it.
     */
    private int currentFolderIndex = 0;

    /**
     * Cleared on the first confirm that has a selection, so further taps during the one-second
     * finishing delay do not build and set another result.
     */
    boolean canSubmit = true;

    private PhotoPickerAdapter photoAdapter;
    private ArrayList<GalleryData> folders;
    /**
     * Kept in selection order, because onPhotoPicked treats the last element differently from
     * earlier ones; the MAX_SELECTION cap is applied only in onPhotoPicked.
     */
    private ArrayList<String> selectedPaths;
    /**
     * Comes from the intent extra "preSeletedImages" (spelled as the caller must send it) and may
     * be null, which the matching loop allows for.
     */
    private ArrayList<String> preSelectedPaths;
    /**
     * Sized in AlbumLoadTask.onPostExecute to the total image count, then filled in row order by
     * the loader thread; PhotoLoadTask polls element 0 to know that loading has begun.
     */
    private PhotoItem[] photos;
    /**
     * Filled only for pre-selected images, each with a 1-based and a 0-based index of its place in
     * photos.
     */
    private ArrayList<PositionedPhoto> matchedPhotos;
    private ArrayList<SerializedPhoto> albums;
    /**
     * Set to albums.get(0), the all-images entry, whose dateTaken of 0 is passed to
     * loadFolderPhotos as the bucket id.
     */
    private SerializedPhoto currentAlbum;

    PhotoPickerAdapter.PhotoClickListener photoClickListener = (galleryData, position) -> onPhotoPicked(galleryData, position);

    /**
     * Built on the first folder tap and reused later, so its rows show the folders and counts as
     * they were at that moment.
     */
    private ListPopupWindow folderPopup = null;
    private ListAdapter folderAdapter = null;

    @Override
    protected Fragment createFragment() {
        return null;
    }

    @Override
    protected String getFragmentTag() {
        return null;
    }

    @SuppressLint("StaticFieldLeak")
    public class PhotoLoadTask extends AsyncTask<Void, Void, Boolean> {

        private Thread loader;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader fills photos on a separate thread while doInBackground waits on
            // photos[0] and then for the loader to finish. Both threads share the photos and folders fields.
            loader = new Thread(() -> {
                // currentAlbum.dateTaken carries a bucket id; for the all-images album it is 0,
                // which makes loadFolderPhotos query every image.
                loadFolderPhotos(getApplicationContext(), currentAlbum.dateTaken);
            });
            loader.start();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Spins until photos[0] holds a non-empty path. A null path sends the exception event
            // only once (executed guards it) and keeps waiting. The loop is followed by a join, so
            // onPostExecute sees folders and photos complete.
            boolean loading = true;
            boolean executed = false;
            // Wait until the first photo has been loaded by the loader thread
            while (loading) {
                if (photos[0] != null) {
                    if (photos[0].getPath() == null) {
                        if (!executed) {
                            // Report the missing path once
                            HashMap<String, String> parameters = new HashMap<>();
                            parameters.put("album_counter", String.valueOf(currentAlbum.order));
                            FAManager.INSTANCE.sendExceptionEvent(getApplicationContext(), "NPE_in_photoPickerActivity", parameters);
                            executed = true;
                        }
                        continue;
                    }
                    // An empty path also keeps the loop going, because loading stays true.
                    if (photos[0].getPath().length() > 0) {
                        loading = false;
                    }
                }
            }
            try {
                loader.join();
            } catch (InterruptedException e) {
                // An interrupted join returns false, so onPostExecute skips the matching and never
                // binds an adapter.
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            super.onPostExecute(isSuccess);

            // The null check comes before unboxing, so a null result cannot throw here.
            if ((isSuccess != null) && isSuccess) {
                if (photos != null) {
                    // Compares every photo with every pre-selected path. Example: pre-selected [a,
                    // b] and photos [x, b, a]. At i=1, j=1, selectedPaths becomes [b] and b gets
                    // order 2. At i=2, j=0, it becomes [b, a] and a gets order 1. So selectedPaths
                    // follows grid order, while order follows the caller's order.
                    for (int i = 0; i < photos.length; i++) {
                        if (preSelectedPaths != null) {
                            for (int j = 0; j < preSelectedPaths.size(); j++) {
                                if ((photos[i] != null) && (preSelectedPaths.get(j) != null)) {
                                    if (photos[i].getPath().equals(preSelectedPaths.get(j))) {

                                        matchedPhotos.add(new PositionedPhoto(i + 1, photos[i].getPath(), i));

                                        // Update Order
                                        selectedPaths.add(photos[i].getPath());
                                        photos[i].setOrder(j + 1);
                                    }
                                }
                            }

                        }

                    }
                }
                // The adapter exists only from here on; onPhotoPicked and the folder popup call
                // photoAdapter, so they depend on loading having finished.
                photoAdapter = new PhotoPickerAdapter(folders, currentFolderIndex, selectedPaths, PhotoPickerActivity.this, photoClickListener);
                recyclerView.setAdapter(photoAdapter);
            }
        }
    }

    /**
     * Queries images with the newest _id first, limited to one bucket unless folderId is 0. Each
     * non-null DATA path goes into the all-images GalleryData, which becomes folders[0], and into
     * a GalleryData named after its parent directory. Example:
     * "/storage/emulated/0/DCIM/Camera/a.jpg" splits into ["", "storage", "emulated", "0", "DCIM",
     * "Camera", "a.jpg"], giving "Camera". "/a.jpg" splits into two parts, so it is listed only
     * under all images.
     */
    public void loadFolderPhotos(final Context context, long folderId) {

        String bucketId = String.valueOf(folderId);
        ULog.d("PhotoPickerActivity_getAllMediaThumbnailsPath", "id=" + folderId + ", bucketid=" + bucketId);
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor;
        String[] selectionArgs = {bucketId};

        // The id is compared as a string, so only exactly 0 selects the unfiltered query.
        if (!bucketId.equals("0")) {
            cursor = context.getContentResolver().query(uri, null, MediaStore.Images.ImageColumns.BUCKET_ID + " = ?", selectionArgs, "_id DESC");
        } else {
            cursor = context.getContentResolver().query(uri, null, null, null, "_id DESC");
        }
        if (null != cursor) {
            cursor.moveToFirst();
            String dirName = "전체보기";
            GalleryData galleryData = new GalleryData(dirName);
            folders.add(galleryData);

            int i = 0;
            while (!backPressed) {
                // The column index is looked up again for each row; rows without a DATA column or
                // with a null path are skipped and take no slot in photos.
                int det = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String path;
                if (det == -1) {
                    if (cursor.isLast()) {
                        cursor.close();
                        break;
                    } else {
                        cursor.moveToNext();
                    }
                } else {
                    path = cursor.getString(det);
                    if (path == null) {
                        if (cursor.isLast()) {
                            cursor.close();
                            break;
                        } else {
                            cursor.moveToNext();
                        }
                    } else {
                        ULog.d("PhotoPickerActivity_getAllMediaThumbnailsPath", path);
                        galleryData.getImagePaths().add(path);
                        String[] pathParts = path.split("/");

                        if (pathParts.length > 2) {
                            dirName = pathParts[pathParts.length - 2];

                            // indexOf compares with equals, so finding an existing folder depends
                            // on how GalleryData instances compare by directory name.
                            int index = folders.indexOf(new GalleryData(dirName));
                            if (index == -1) {
                                GalleryData newRoot = new GalleryData(dirName);
                                newRoot.getImagePaths().add(path);
                                folders.add(newRoot);
                            } else {
                                folders.get(index).getImagePaths().add(path);
                            }
                        }

                        if (cursor.isLast()) {

                            // i advances only for rows that produced a path, so photos holds these
                            // in cursor order from index 0 with no gaps.
                            photos[i] = new PhotoItem(-1, path);
                            cursor.close();
                            break;
                        } else {
                            photos[i] = new PhotoItem(-1, path);
                            cursor.moveToNext();
                            i++;
                        }
                    }
                }
            }

            // Reached with the cursor still open when the loop ends because backPressed became
            // true.
            if (!cursor.isClosed()) {
                cursor.close();
            }

            // The title views may only be touched on the main thread, so refreshTitle is posted
            // there once the folders list has been built.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = () ->
                    refreshTitle();
            mainHandler.post(myRunnable);

        }
    }

    /**
     * Shows the current folder's name and image count, reading both from folders at
     * currentFolderIndex.
     */
    private void refreshTitle() {
        setTitle(folders.get(currentFolderIndex).getDirectoryName(), folders.get(currentFolderIndex).getImagePaths().size());
    }

    @SuppressLint("StaticFieldLeak")
    public class AlbumLoadTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Sorting by bucket id puts rows of the same bucket next to each other, so each new id
            // starts a new album and repeats add to the last one. Example: rows in buckets 5, 5, 9
            // give counter 3. Bucket 5 gets two increments, bucket 9 gets one, and albums[0].order
            // is set to 3 at the last row.
            ContentResolver cr = getContentResolver();
            String[] projection = new String[]{MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.BUCKET_ID};
            Cursor albumCursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.ImageColumns.BUCKET_ID);

            int bucketColumnIndex = albumCursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
            int bucketColumn = albumCursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);

            albums = new ArrayList<>();

            // Index 0 is a synthetic all-images album: its dateTaken of 0 is later used as a
            // bucket id, and its order becomes the total row count.
            SerializedPhoto total = new SerializedPhoto();
            long id = 0;
            total.dateTaken = 0L;
            total.path = "사진 선택 ";
            total.order = 0;
            albums.add(total);

            int counter = 0;
            while (albumCursor.moveToNext()) {
                counter++;
                // getInt reads the bucket id and widens it to long for the comparison with id.
                long bucketId = albumCursor.getInt(bucketColumn);
                if (id != bucketId) {
                    SerializedPhoto photo = new SerializedPhoto();
                    photo.dateTaken = bucketId;
                    photo.path = albumCursor.getString(bucketColumnIndex);
                    photo.order++;

                    albums.add(photo);
                    id = bucketId;
                } else if (albums.size() > 0) {
                    // Counter increment
                    albums.get(albums.size() - 1).order++;
                }

                if (albumCursor.isLast()) {
                    albums.get(0).order = counter;
                }
            }

            albumCursor.close();

            // if cursor is empty, remove all items in albums list.
            if (counter == 0) {
                albums.clear();
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            super.onPostExecute(isSuccess);

            if (isSuccess) {
                currentAlbum = albums.get(0);
                preSelectedPaths = getIntent().getStringArrayListExtra("preSeletedImages");
                // One slot per image row counted by the album query, so the loader's writes to
                // photos[i] are sized from that count.
                photos = new PhotoItem[currentAlbum.order];

                // Permission is checked again here, so photo loading only starts while storage
                // access is granted.
                if (CommonUtils.checkStoragePermission(PhotoPickerActivity.this)) {
                    new PhotoLoadTask().execute();
                }
            }
        }
    }

    /**
     * Toggles the tapped path. Removing the last selected path refreshes just that cell. Removing
     * an earlier one moves every later path down a place, so the whole current folder goes through
     * selectDirectory instead. Example: [a, b, c] with c tapped refreshes one cell; with a tapped,
     * it leaves [b, c] and refreshes the folder. Taps on unselected images are ignored once
     * MAX_SELECTION is reached.
     */
    private void onPhotoPicked(GalleryData data, int position) {
        String picked = data.getImagePaths().get(position);
        ULog.d("PhotoPickerActivity_onPhotoPicked", data.getDirectoryName() + ", " + currentFolderIndex);
        if (selectedPaths.contains(picked)) {
            if (selectedPaths.get(selectedPaths.size() - 1).equals(picked)) {
                selectedPaths.remove(picked);
                photoAdapter.notifyItemChanged(position);
            } else {
                selectedPaths.remove(picked);
                photoAdapter.selectDirectory(currentFolderIndex);
            }
        } else if (selectedPaths.size() < PhotoPickerConfig.MAX_SELECTION) {
            selectedPaths.add(picked);
            photoAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Setting the flag makes a loader thread that is still running stop at its next row.
        backPressed = true;
    }


    @Override
    public void onClick(View v) {

        if (v != null) {
            switch (v.getId()) {
                case R.id.layoutFolder:

                    // Builds one row per folder with keys "directory" and "photo_count", mapped to
                    // the item layout's two text views.
                    if (folderPopup == null) {
                        List<Map<String, String>> values = new ArrayList<>();

                        for (int i = 0; i < folders.size(); i++) {
                            Map<String, String> folder = new HashMap<>();
                            folder.put("directory", folders.get(i).getDirectoryName());
                            folder.put("photo_count", String.valueOf(folders.get(i).getImagePaths().size()));
                            values.add(folder);
                        }

                        folderPopup = new ListPopupWindow(this);
                        folderAdapter = new SimpleAdapter(this, values, R.layout.item_menu_photopicker,
                                new String[]{"directory", "photo_count"}, new int[]{R.id.directory, R.id.photocount});

                        folderPopup.setAnchorView(v);
                        folderPopup.setAdapter(folderAdapter);
                        folderPopup.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_popup_photopicker));
                        folderPopup.setWidth(ConvertUtil.DpToPixel(this, 180));
                        // Two thirds of the screen height, for example 1920 px gives 1280 px.
                        folderPopup.setHeight((int) (getResources().getDisplayMetrics().heightPixels / 3.0f * 2.0f));
                        folderPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                ULog.d("PhotoPickerActivity_onMenuItemClicked", "position=" + position);

                                // Guards the index before it is used on folders and passed to the
                                // adapter; the popup is dismissed either way.
                                if (position >= 0 && position < folders.size()) {
                                    currentFolderIndex = position;
                                    photoAdapter.selectDirectory(currentFolderIndex);
                                    setTitle(folders.get(currentFolderIndex).getDirectoryName(), folders.get(currentFolderIndex).getImagePaths().size());
                                }
                                folderPopup.dismiss();
                            }
                        });
                        folderPopup.setModal(true);
                    }
                    folderPopup.show();
                    break;

                case R.id.viewClose:
                    finish();
                    break;

                case R.id.viewConfirm:

                    // An empty selection only shows a toast, and canSubmit stays true.
                    if (selectedPaths.size() == 0) {
                        Toast.makeText(this, "이미지를 선택해 주세요", Toast.LENGTH_SHORT).show();
                    } else if (canSubmit) {
                        canSubmit = false;
                        showLoadingDialog("");
                        // A copy is put into the result, so any later change to selectedPaths does
                        // not affect the returned list.
                        ArrayList copiedSelections = new ArrayList<String>(selectedPaths);

                        Intent data = new Intent();
                        data.putStringArrayListExtra(PhotoPickerConfig.INTENT_PATH_KEY, copiedSelections);
                        setResult(RESULT_OK, data);

                        // The result is already set; the loading dialog stays up for 1000 ms
                        // before finishPicking closes it and finishes the activity.
                        new Handler().postDelayed(() -> finishPicking(), 1000);

                    }
                    break;
            }
        }

    }

    private void finishPicking() {
        dismissLoadingDialog();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_picker);

        folderLayout = findViewById(R.id.layoutFolder);
        closeButton = findViewById(R.id.viewClose);
        titleView = findViewById(R.id.directory);
        countView = findViewById(R.id.photocount);
        confirmButton = findViewById(R.id.viewConfirm);

        closeButton.setOnClickListener(this);
        folderLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        MyGridLayoutManager layoutManager =
                new MyGridLayoutManager(PhotoPickerActivity.this,
                        PhotoPickerConfig.COLUMN_COUNT);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new GridSpacingDecoration(PhotoPickerConfig.COLUMN_COUNT, ConvertUtil.DpToPixel(this, 2), false));
        recyclerView.setItemAnimator(null);

        // These lists must exist before any task runs, because the loaders and onPhotoPicked
        // append to them.
        matchedPhotos = new ArrayList<>();
        folders = new ArrayList<>();
        selectedPaths = new ArrayList<>();

        // Without permission nothing is loaded here; request code 29 in onRequestPermissionsResult
        // starts the album load once access is granted.
        if (CommonUtils.checkStoragePermission(PhotoPickerActivity.this)) {
            new AlbumLoadTask().execute();
        }
    }

    @SuppressLint("SetTextI18n")
    private void setTitle(String dirName, int photoCount) {
        if (titleView != null)
            titleView.setText(dirName);
        if (countView != null)
            countView.setText(String.valueOf(photoCount));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Starts PhotoLoadTask directly, which uses photos and currentAlbum, so it relies on
            // AlbumLoadTask having already set them.
            case 28:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ULog.d(tag, "permission_granted");
                    new PhotoLoadTask().execute();
                } else {
                    finish();
                }
                break;
            case 29:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new AlbumLoadTask().execute();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the flag so a later loader run is not stopped by an earlier back press.
        backPressed = false;
    }
}
