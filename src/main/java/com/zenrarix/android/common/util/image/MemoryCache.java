/*
 * Keeps bitmaps by string id behind soft references in a synchronized map, so the garbage
 * collector may drop them under memory pressure and get then returns null. getInstance creates a
 * shared instance lazily, but each call to the public constructor also replaces that shared
 * instance.
 */
package com.zenrarix.android.common.util.image;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MemoryCache {
	static MemoryCache singleton = null;
	private Map<String, SoftReference<Bitmap>> cache = Collections
		.synchronizedMap( new HashMap<String, SoftReference<Bitmap>>() );

	public MemoryCache()
	{
		singleton = this;
	}
	
	public static MemoryCache getInstance(){
		if (singleton == null) singleton = new MemoryCache();
		return singleton;
	}
	
	public void clear() {
		cache.clear();
	}
	
	public Bitmap get( String strId ) {
		if ( !cache.containsKey( strId ) )
			return null;
			
		SoftReference<Bitmap> ref = cache.get( strId );		
		return ref == null ? null : ref.get();
	}
	
	public void put( String strId, Bitmap bitmap ) {
		if ( cache.containsKey( strId ) )
			cache.remove( strId );
		
		cache.put( strId, new SoftReference<Bitmap>( bitmap ) );
	}
}
