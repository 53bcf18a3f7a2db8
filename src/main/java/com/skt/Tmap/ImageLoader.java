/*
 * Loads bitmaps on a thread pool, from HTTP URLs or from local files, and reports each finished
 * request to registered listeners. A caller builds an ImageRequest and passes it to requestUrl or
 * requestFile. A task then decodes the image and writes the bitmap or the failure flags back onto
 * that same request object. Unless notifyListeners is false, it then calls onLoaded on a snapshot
 * of the listeners. A synchronized set of in-flight keys (the url or the file path) is shared by
 * the tasks and the request methods, so a key that is already loading is not fetched twice.
 */
package com.skt.Tmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImageLoader {

	public static final int MAX_POOL_SIZE = 18;
	public static final int KEEP_ALIVE_SECONDS = 25;

	private ThreadPoolExecutor executor = null;
	private List<ImageLoadListener> listeners = Collections.synchronizedList(new ArrayList<ImageLoadListener>());

	private Set<String> loadingKeys = null;

	public ImageLoader()
	{
		if (executor == null) {
			// New threads beyond the core count start only when the queue is full, and an
			// unbounded LinkedBlockingQueue never is, so at most availableProcessors threads run.
			executor = new ThreadPoolExecutor(
					Runtime.getRuntime().availableProcessors(), MAX_POOL_SIZE,
					KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
					new LinkedBlockingQueue());
		}
		// CallerRunsPolicy runs a rejected task on the submitting thread, but it silently discards
		// the task once the executor is shut down.
		executor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
		loadingKeys = Collections.synchronizedSet(new HashSet<String>());
	}
	
	public ImageLoader(int threadQty)
	{
		if (executor == null) {
			// ThreadPoolExecutor throws IllegalArgumentException when threadQty is below the
			// processor count, for example threadQty 2 on an 8-core device.
			executor = new ThreadPoolExecutor(
					Runtime.getRuntime().availableProcessors(), threadQty,
					KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
					new LinkedBlockingQueue());

		}
		executor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
		loadingKeys = Collections.synchronizedSet(new HashSet<String>());
	}

	private class UrlLoadTask implements Runnable, Comparable<UrlLoadTask> {

		private ImageRequest request = null;

		private UrlLoadTask(ImageRequest request) {
			if(request==null)return;
			this.request = request;
		}


		@Override
		public int compareTo(UrlLoadTask another) {
			// Every pair of tasks compares as equal, so the plain FIFO queue runs tasks in
			// submission order.
			return 0;
		}

		@Override
		public void run() {
			
			if(request == null || request.url == null) {
				return;
			}
            
			String imageUrl;
			// A url that is already in flight returns here, before the try block, so this request
			// object never gets an onLoaded call.
			if (loadingKeys.contains(request.url)) return;
			loadingKeys.add(request.url);		

			// HD 타일 서버명 split 처리
			imageUrl = request.url;
			// For hd_tile urls, type and index pick the host. With type 0, index 7 gives 7 % 3 =
			// 1, so the url moves to topopentile3. An index of 2, or a negative index such as -1,
			// keeps topopentile1.
			if(imageUrl.indexOf("hd_tile") > -1) {
				if(request.type == 0) {
					if( (request.index % 3) == 0 ) {
						imageUrl = imageUrl.replace("topopentile1", "topopentile2");
					} else if( (request.index % 3) == 1 ) {
						imageUrl = imageUrl.replace("topopentile1", "topopentile3");
					}
				} else if(request.type == 1) {
					imageUrl = imageUrl.replace("topopentile1", "topopentile1");
				} else if(request.type == 2) {
					imageUrl = imageUrl.replace("topopentile1", "topopentile2");
				} else {
					imageUrl = imageUrl.replace("topopentile1", "topopentile3");
				}
			}
			
			URL url = null;
			HttpURLConnection conn = null;
			InputStream ins = null;

			try {				
				url = new URL(imageUrl);
				conn = (HttpURLConnection) url.openConnection();
				
				conn.setConnectTimeout(10000);
				
				// getResponseCode sends the request. Any status other than 200 marks the request
				// failed and clears its bitmap.
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					ins = conn.getInputStream();
					if (ins == null) {
						request.setFailed(true);
						return;
					}
					try {
						ins = conn.getInputStream();
						BitmapFactory.Options options = new BitmapFactory.Options();
						// ARGB_8888 uses 4 bytes per pixel, so a 256x256 tile takes 262,144 bytes.
						options.inPreferredConfig = Bitmap.Config.ARGB_8888;

						// The decoder's skip calls go through SkippingInputStream, so a network
						// stream that answers skip with 0 still advances.
						Bitmap bitmap = BitmapFactory.decodeStream(new SkippingInputStream(ins), null, options);

						if (bitmap != null) {
							request.bitmap = bitmap;
							request.setFailed(false);
						} else {
							request.setFailed(true);
						}

					} finally {
						if (ins != null)
							ins.close();
					}
				} else {
					request.setFailed(true);
					request.bitmap = null;
				}
			} catch (IllegalStateException e) {
				request.setFailed(true);
			} catch (SocketTimeoutException e) {
				request.setFailed(true);
			} catch (UnknownHostException e) {
				request.setFailed(true);
			} catch (MalformedURLException e) {
				request.setFailed(true);
			} catch (UnsupportedEncodingException e) {
				request.setFailed(true);
			} catch (IOException e) {
				request.setFailed(true);
			} catch (OutOfMemoryError e) {
				request.setFailed(true);
				// outOfMemory lets listeners tell memory exhaustion apart from network or decode
				// failures, since both set failed.
				request.outOfMemory = true;
			} catch (Exception e) {
				request.setFailed(true);
			} finally {
				if (conn != null)
					conn.disconnect();
				// The key is removed before listeners run, so a listener that re-requests the same
				// url is not blocked by isLoading.
				if (loadingKeys.size() > 0)
					loadingKeys.remove(request.url);
				if (request.notifyListeners) {
					// Iterating a copy lets a listener add or remove listeners inside onLoaded
					// without a ConcurrentModificationException.
					List<ImageLoadListener> listeners = new ArrayList<ImageLoadListener>(ImageLoader.this.listeners);
					for (ImageLoadListener e : listeners) {
						e.onLoaded(request);
					}
				}
			}
		}

	}

	private class FileLoadTask implements Runnable, Comparable<FileLoadTask> {

		private ImageRequest request;

		private FileLoadTask(ImageRequest request) {
			this.request = request;
		}


		@Override
		public int compareTo(FileLoadTask another) {
			return 0;
		}

		@Override
		public void run() {

			if (request == null || request.filePath == null) {
				return;
			} else {
				if (loadingKeys.contains(request.filePath)) return;
			}

			loadingKeys.add(request.filePath);         

			try {

				File loadingFile = new File(request.filePath);
				FileInputStream fis = new FileInputStream(loadingFile);
				try {
					request.bitmap = BitmapFactory.decodeStream(fis);
				} finally {
					fis.close();
				}
				// On success failed is left as it was, so a reused request keeps any earlier true
				// value.
				if (request.bitmap == null) {
					request.setFailed(true);
				}
			} catch (OutOfMemoryError e) {
				request.setFailed(true);
				request.outOfMemory = true;
			} catch (IOException e) {
				request.setFailed(true);
			} catch (Exception e) {
				request.setFailed(true);
			} finally {
				loadingKeys.remove(request.filePath);
			}
			if (request.notifyListeners) {
				List<ImageLoadListener> listeners = new ArrayList<ImageLoadListener>(ImageLoader.this.listeners);
				for (ImageLoadListener e : listeners) {
					e.onLoaded(request);
				}
			}
		}

	}

	public void addListener(ImageLoader.ImageLoadListener listener){
		listeners.add(listener);
	}

	public void requestUrl(ImageRequest request){

		// A null request throws NullPointerException here, outside the try. Requests whose url is
		// already loading are dropped without any callback.
		if (request.url != null) {
			try {
				if (!isLoading(request.url)) {
					executor.execute(new UrlLoadTask(request));
				}
			} catch (Exception e) {}
		}
	}

	// 파일 로드
	public void requestFile(ImageRequest request){

		if (request.filePath != null) {
			try {
				if (!isLoading(request.filePath)) {
					executor.execute(new FileLoadTask(request));
				}
			} catch (Exception e) {}
		}
	}

	public List<ImageLoadListener> getListeners(){
		return listeners;
	}

	/**
	 * getTaskCount returns an approximate long, truncated here to int.
	 */
	public int getTaskCount(){
		return (int)executor.getTaskCount();
	}

	public boolean hasPending(){
		// Keys are added only when a task starts running, so tasks still waiting in the queue do
		// not count as pending.
		return !loadingKeys.isEmpty();
	}

	public boolean isLoading(String key){
		return loadingKeys.contains(key);
	}

	public void clearQueue(){
		// Polled tasks never run, so their listeners are never called, while tasks already running
		// finish normally.
		while (!executor.getQueue().isEmpty()) {
			executor.getQueue().poll();
		}
	}

	public void removeListener(ImageLoader.ImageLoadListener listener) {
		if (listeners.size() > 0) {
			listeners.remove(listener);
		}
	}

	public void shutdown(){
		// Tasks already queued still run. Later requests are discarded by CallerRunsPolicy without
		// an exception.
		executor.shutdown();
	}

	/**
	 * A mutable result carrier: the tasks write bitmap, failed and outOfMemory onto it, and type
	 * and index select the tile host. As an inner class it is created through an ImageLoader
	 * instance.
	 */
	public class ImageRequest {

		public ImageRequest(String url, Bitmap bitmap, int width, int index, int height, RequestOwner parent, int priority){
			this.url = url;
			this.bitmap = bitmap;
			this.width = width;
			this.index = index;
			this.height = height;
			this.parent = parent;
			this.priority = priority;
		}

		public ImageRequest(String url, Bitmap bitmap, RequestOwner parent, int priority){
			this.url = url;
			this.bitmap = bitmap;
			// Width, index and height default to -1. For an hd_tile url with type 0, -1 % 3 is -1,
			// so the host stays topopentile1.
			this.width = -1;
			this.index = -1;
			this.height = -1;
			this.parent = parent;
			this.priority = priority;
		}

		public final String url;
		public final int width, index, height;
		public boolean failed = false;
		public boolean outOfMemory = false;
		public Bitmap bitmap;
		public final RequestOwner parent;
		public final int priority;
		public int type = 0;
		public String filePath = "";
		public boolean notifyListeners = true;

		public void setFailed(boolean failed){
			this.failed = failed;
		}
	}

	/**
	 * FileLoadTask opens filePath rather than file, so filePath must be set before passing this to
	 * requestFile.
	 */
	public class FileImageRequest extends ImageRequest {

		public final File file;
		public final String name;
		public final int priority2;
		public final RequestOwner parent2;

		public FileImageRequest(File file, String url, Bitmap bitmap, String name, RequestOwner parent, int width, int index, int height, int priority) {
			super(url, bitmap, width, index, height, parent, priority);

			this.file = file;
			this.parent2 = parent;
			this.name = name;
			this.priority2 = priority;
		}
	}

	public interface ImageLoadListener {
		/**
		 * Called on the pool thread that performed the load, once per request that was not dropped
		 * as a duplicate.
		 */
		public void onLoaded(ImageLoader.ImageRequest request);
	}

	// Skips fully; when the wrapped stream skips nothing, reads one byte or stops at end of stream
	static class SkippingInputStream extends FilterInputStream {

		public SkippingInputStream(InputStream in) {
			super(in);
		}

		@Override
		public long skip(long n) throws IOException {
			long m = 0L;
			// Example with n = 100: if in.skip returns 0, read consumes one byte and m becomes 1,
			// and the loop asks for 99 more. If read hits end of stream, the bytes skipped so far
			// are returned.
			while (m < n) {
				long _m = in.skip(n - m);
				if (_m == 0L) {
					if (read() < 0) break;
					_m = 1L;
				}
				m += _m;
			}
			return m;
		}
	}


}
