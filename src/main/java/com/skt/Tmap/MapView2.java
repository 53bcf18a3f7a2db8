/*
 * Implements a GL surface view that shows a tiled map which can be panned, zoomed and rotated,
 * with markers, paths and other items drawn over it. Touch input goes through onTouchEvent into a
 * multi-touch helper and a gesture detector. Their drag, scale, fling, tap and long-press
 * callbacks change the shared center, zoom and rotation fields and then post a redraw. onDraw
 * packs that state into a renderer draw state, lets TileRenderer draw the tiles, then draws
 * overlays, layers in z order and markers with the same rotation. Every conversion between pixels,
 * tile units and coordinates uses the projection, the current tile size and the cached sine and
 * cosine of the rotation, so setInitMap must have loaded a tile source before any of them runs.
 * Traffic, reverse labels and API key checks go through MapApiClient callbacks, and sensor events
 * drive compass rotation.
 */
package com.skt.Tmap;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class MapView2 extends GLSurfaceView implements MapAnimator.Listener, GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener, MultiTouchDetector.Listener, SensorEventListener, SurfaceHolder.Callback {
    /**
     * Fling velocity that at least one axis must reach, as GestureDetector reports it, before
     * onFling starts an animated scroll.
     */
    private static final int FLING_THRESHOLD = 2000;
    /**
     * Lower and upper bounds, in degrees, between which onSensorChanged moves the adaptive compass
     * threshold rotateValue.
     */
    private static final int ROTATE_MIN = 10;
    private static final int ROTATE_MAX = 20;
    /**
     * Number of scroll steps in one fling. The field is static, so setScrollAnimation changes it
     * for every instance of this view in the process.
     */
    private static int flingDuration = 60;
    /**
     * Tile base URL used while httpsMode is on. It is read from the config asset and is static, so
     * each new instance overwrites it.
     */
    private static String sslTileUrl;
    /**
     * The start-to-end distance of a fling gesture is divided by this to get one fling step.
     * Static and set by setScrollAnimation.
     */
    private static int scrollDivisor = 5;
    private static String tileUrl;
    public static final int MAP_TYPE_0 = 0;
    public static final int MAP_TYPE_1 = 1;
    private static final String CN_TILE_URL = "http://tile2.example:80";
    private static final String KO_TILE_URL = "http://tile4.example:80";
    private static final String OPEN_TILE_URL = "http://tile1.example:80";
    private static final String SD_TILE_URL = "http://tile3.example:80";
    public static final int SCROLL_0 = 0;
    public static final int SCROLL_1 = 1;
    public static final int SCROLL_2 = 2;
    public static final int SCROLL_3 = 3;
    /**
     * Values for touchState: TOUCH_DOWN after the first finger, TOUCH_POINTER when another finger
     * goes down or up, and TOUCH_NONE when the last finger lifts.
     */
    private static final int TOUCH_DOWN = 1;
    private static final int TOUCH_MOVE = 2;
    private static final int TOUCH_POINTER = 3;
    private static final int TOUCH_NONE = 0;
    /**
     * Values for zoomDirection: zoomIn sets ONE, zoomOut sets TWO and a touch down resets it to
     * NONE. setZoomLevel stores 0. onDraw passes the value on to the renderer.
     */
    public static final int ZOOM_MODE_ONE = 1;
    public static final int ZOOM_MODE_NONE = -1;
    public static final int ZOOM_MODE_TWO = 2;
    public static final int ROTATE_0 = 0;
    public static final int ROTATE_2 = 2;
    public static final int TILE_TYPE_0 = 0;
    public static final int TILE_TYPE_1 = 1;
    public static final int TILE_TYPE_2 = 2;
    public static final int POSITION_0 = 0;
    /**
     * True while sensor events rotate the map. A single-finger touch-up clears it unless
     * continueCompass is set.
     */
    private boolean compassMode = false;
    private boolean continueCompass = false;
    private boolean enableClustering = false;
    private Bitmap clusteringIcon = null;
    private boolean flinging = false;
    /**
     * Gravity array seen by the previous compass event. hasSensorRotationChanged compares the
     * current gravity reading against it.
     */
    private float[] lastOrientation = {0.0f, 0.0f, 0.0f};
    private float lastAzimuth = 0.0f;
    /**
     * Current compass threshold in degrees. The heading must move by more than this before the map
     * rotates, and onSensorChanged keeps the value between ROTATE_MIN and ROTATE_MAX.
     */
    private int rotateValue = 10;
    /**
     * Latest accelerometer and magnetometer readings. computeAzimuth returns an angle only once
     * both are non-null.
     */
    private float[] gravity = null;
    private float[] geomagnetic = null;
    /**
     * Time of the last touch-up while scroll animation is on. The fling thread and the post-touch
     * thread compare it with 400 and 700 ms to decide whether the map has settled.
     */
    private long lastTouchUpTime = 0L;
    private boolean initialized = false;
    public OnLongClickListenerCallback longClickCallback;
    private GLMapRenderer glRenderer;
    public OnMapClickListener mapClickListener;
    private TileFilter unusedFilter;
    public OnCalloutRightButtonClickListener calloutRightButtonListener;
    private Handler delayedHandler;
    public OnEnableScrollWithZoomLevelListener enableScrollListener;
    public OnDisableScrollWithZoomLevelListener disableScrollListener;
    public OnReverseLabelClickListener reverseLabelListener;
    public ApiKeyListener apiKeyListener;
    public OnMarkerClickListener markerClickListener;
    /**
     * One offscreen bitmap and canvas per orientation, sized in onLayout. captureBitmap and
     * captureCanvas point at the pair that matches the current layout.
     */
    private Bitmap captureBitmap;
    private Bitmap landscapeBitmap;
    private Bitmap portraitBitmap;
    private Canvas captureCanvas;
    private Canvas portraitCanvas;
    private Canvas landscapeCanvas;
    public enum MapLogoPosition {
        POSITION_BOTTOMLEFT, POSITION_BOTTOMMIDDLE, POSITION_BOTTOMRIGHT
    }
    public static final int ROTATE_NONE = 0;
    /**
     * History of slide tiles. setArTile trims it to slideCount entries, and setSlideMode(false)
     * clears it.
     */
    private ArrayList<TileRenderer.SlideTile> slideTiles = new ArrayList<>();
    private int slideCount = 0;
    private boolean slideMode = false;
    private Context context = null;
    private TileManager tileManager = null;
    protected int baseZoom = 8;
    /**
     * Written by the screen on/off broadcast receiver. onDraw draws only while this is false.
     */
    private boolean screenOff = false;
    private BroadcastReceiver screenReceiver = null;
    /**
     * Fractional zoom level. getZoom rounds it for tile lookups and getZoomLevel rounds it up, so
     * 15.4 gives 15 and 16.
     */
    protected float zoom = 15.0f;
    private double latitude = 37.566474;
    private double longitude = 126.985022;
    private double locationLatitude = 37.566474;
    private double locationLongitude = 126.985022;
    /**
     * Map rotation in degrees. sinRotation and cosRotation cache its sine and cosine, and
     * applyRotation updates all three together.
     */
    private float rotation = 0.0f;
    private float sinRotation = 0.0f;
    private float cosRotation = 1.0f;
    /**
     * When set to MAP_TYPE_1, getCenterPointY puts the map center three quarters of the way down
     * instead of halfway.
     */
    private int mapPosition = 0;

    /**
     * Last accepted center. clampCenterToBounds copies the new center into it only on the axes it
     * allows, then reads it back.
     */
    private GeoPoint centerPoint;
    /**
     * Pan limits in degrees. They start as the MapBounds limits for the initial zoom, and the
     * clamp methods move them to the visible edges.
     */
    private double boundsBottom;
    private double boundsLeft;
    private double boundsTop;
    private double boundsRight;

    public TileSource map = null;
    public MapProjection projection = null;
    /**
     * Layers in ascending z order. layerZ holds each layer's z so that addLayer can find where to
     * insert a new one.
     */
    private List<MapLayer> layers = new ArrayList<>();
    private Map<MapLayer, Float> layerZ = new HashMap<>();

    /**
     * Handler on the main thread. Message code 1 is what isScrollMessagePending checks and what
     * onDetachedFromWindow removes.
     */
    protected Handler handler = new Handler();
    private MapAnimator animator = null;
    private TrackingController trackingController = null;

    /**
     * Zoom at the start of a pinch, or the one onZoomStarted gives. onScale adds to this base, and
     * getTileSize reads it while zoom is locked.
     */
    private float lastZoom = 0.0f;
    private GestureDetector gestureDetector = null;
    private MultiTouchDetector gestureHelper = null;

    /**
     * Built-in layers. setInitMap creates them and adds them with z orders 5 to 11 in the order
     * listed.
     */
    private IconLayer iconOverlay = null;
    private CircleLayer longClickOverlay = null;
    private PoiLayer poiOverlay = null;
    private PathLayer pathOverlay = null;
    private MarkerLayer balloonOverlay = null;
    private LineLayer lineOverlay = null;
    private FilterRowAdapter routeOverlay = null;

    private DisplayMetrics displayMetrics = null;
    private int orientation = 0;
    private int language = 0;

    private int mapType = 0;
    public int tileType = 2;
    private Bitmap emptyTile = null;
    private Bitmap poweredByBitmap = null;
    /**
     * scaling is true between onScale and onScaleEnd. A tap that arrives while it is true is
     * deferred through pendingTap to onSingleTapConfirmed.
     */
    private boolean scaling = false;
    private boolean pendingTap = false;

    TileRenderer renderer = null;
    /**
     * 0, 1 or 2. onDraw sets 1 when it could not draw. The next successful draw then posts one
     * more invalidate and moves to 2.
     */
    private int drawState = 0;
    private int spareCounter = 0;
    /**
     * Largest AT_MOST height onMeasure has seen. Keeping it means a later, smaller bound does not
     * shrink the view.
     */
    private int maxMeasuredHeight = 0;

    private MapLogoPosition logoPosition = MapLogoPosition.POSITION_BOTTOMRIGHT;
    /**
     * Keys of tiles waiting to load. onTileLoaded removes a key once its bitmap arrives.
     */
    private ArrayList<String> pendingTiles = new ArrayList<>();
    private TileLoader imageLoader = null;
    private Bitmap defaultIcon = null;
    /**
     * When true, onScale, onScroll and onDoubleTap ignore the gesture, and the parent is allowed
     * to intercept touches.
     */
    private boolean userScrollZoomEnable = false;
    private SensorManager sensorManager = null;
    /**
     * Marker overlays keyed by id. LinkedHashMap keeps insertion order; that order is the drawing
     * order, and in reverse it is the order in which taps are tested.
     */
    private Map<String, MapOverlay> markers = new LinkedHashMap<>();
    /**
     * Custom overlays, drawn first in drawOverlays. The copy-on-write list keeps a concurrent add
     * or remove from breaking an iteration in progress.
     */
    private final CopyOnWriteArrayList<MapOverlay> overlays = new CopyOnWriteArrayList<>();
    private ImageView imageView = null;
    /**
     * Size last used for each orientation's capture bitmap. onLayout rescales that bitmap when the
     * new size differs.
     */
    private int portraitWidth = 0;
    private int portraitHeight = 0;
    private int landscapeWidth = 0;
    private int landscapeHeight = 0;
    private int zoomDirection = -1;
    private int zoomFlag = -1;
    /**
     * Half the display density, but at least 1. It scales asset bitmaps and the fit margin;
     * density 3 gives 1.5.
     */
    public float densityScale = 0.0f;
    /**
     * Horizontal dpi divided by 256, rounded down to a multiple of 0.5 and at least 1. The base
     * tile size is 512 times this value.
     */
    private float xdpiScale = 1.0f;
    private boolean sizeInitialized = false;
    /**
     * Guards the center while scrollMapBy writes it and onDraw snapshots it. The fling thread also
     * calls scrollMapBy, so both sides must hold this lock.
     */
    private Object drawLock = new Object();
    private Object unusedLock = new Object();
    /**
     * Traffic state: whether traffic is on, the zoom and padded rectangle of the last request, and
     * how many path items the last response added.
     */
    private boolean trafficActive = false;
    private long unusedTime = 0L;
    private float trafficZoom = 0.0f;
    private GeoPoint trafficTopLeft = null;
    private GeoPoint trafficBottomRight = null;
    private int trafficCount = 0;
    /**
     * Two-finger rotation: the angle when the second finger went down, the current angle, and the
     * total rotation from pinches already finished.
     */
    float pinchStartAngle = 0.0f;
    float pinchAngle = 0.0f;
    float rotationOffset = 0.0f;
    private boolean rotateEnable = false;
    /**
     * Read by getTileSize, zoomIn, zoomOut and setZoomLevel. onZoomFinished and onScaleEnd clear
     * it.
     */
    private boolean zoomLocked = false;
    protected RectF cachedRectF1 = new RectF();
    protected RectF cachedRectF2 = new RectF();
    protected Rect cachedRect1 = new Rect();
    protected RectF cachedRectF3 = new RectF();
    protected Rect cachedRect2 = new Rect();

    private int touchState = TOUCH_NONE;
    /**
     * Center stored by updateCenterFromDragStart. Touch-up and second-finger-down compare against
     * it to see whether the map has moved since.
     */
    private double lastTouchLon = 0.0;
    private double lastTouchLat = 0.0;
    /**
     * Last move position and the movement per event (previous minus current). onFling uses them to
     * pick the direction and a minimum step.
     */
    private float lastTouchX = 0.0f;
    private float lastTouchY = 0.0f;
    private float velocityX = 0.0f;
    private float velocityY = 0.0f;
    /**
     * Thread running the current fling, and the flag that ends its loop. The flag is set before
     * the interrupt, because the loop catches an interrupt during sleep and keeps going unless the
     * flag is set.
     */
    private Thread flingThread = null;
    private boolean flingCancelled = false;
    /**
     * Set when a second pointer goes down or up, and reset on the next first-finger down. onFling
     * does nothing while it is set.
     */
    private boolean pointerDown = false;
    /**
     * Coordinate given to setZoomPosition and the pixel where it appears. While zoomPinned is
     * true, getCenterPointX and getCenterPointY return that pixel, so zoom pivots there.
     */
    private double zoomTargetLon = 0.0;
    private double zoomTargetLat = 0.0;
    private boolean zoomPinned = false;
    private int pinnedX = 0;
    private int pinnedY = 0;
    private boolean scrollAnimated = false;
    /**
     * Chooses sslTileUrl over tileUrl. setInitMap turns it on by default on API level 28 and
     * later.
     */
    private boolean httpsMode = false;


    /**
     * Passes only context and attrs to the superclass, then runs the shared setup in setInitMap.
     */
    public MapView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        this.setInitMap(context);
    }

    /**
     * Maps a latitude to normalized Mercator y in 0..1, with 0 at the top. The factor is π/180 and
     * the divisor is 4π, so latitude 0 gives sin 0, log(1) = 0 and y = 0.5; more northern
     * latitudes give smaller y.
     */
    public static double latitudeToMercatorY(final double latitude) {
        final double sin = Math.sin(latitude * 0.017453292519943295);
        return 0.5 - Math.log((sin + 1.0) / (1.0 - sin)) / 12.566370614359172;
    }

    /**
     * Maps a longitude to normalized x in 0..1: -180 gives 0, 0 gives 0.5 and 180 gives 1.
     */
    public static double longitudeToMercatorX(final double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /**
     * Keeps a copy of each reading by sensor type (1 is the accelerometer, 2 the magnetic field).
     * Once both have arrived it returns the azimuth in degrees, moved into 0..360, with 90 added
     * in landscape. Until then it returns the initial -1, which onSensorChanged treats as no
     * reading.
     */
    private float computeAzimuth(final int type, final float[] values) {
        final float[] R = new float[9];
        final float[] orientation = { -1.0f, -1.0f, -1.0f };
        if (type == 1) {
            this.gravity = values.clone();
        }
        else if (type == 2) {
            this.geomagnetic = values.clone();
        }
        if (this.gravity != null && this.geomagnetic != null) {
            SensorManager.getRotationMatrix(R, null, this.gravity, this.geomagnetic);
            SensorManager.getOrientation(R, orientation);
            orientation[0] = (float) Math.toDegrees(orientation[0]);
            if (orientation[0] < 0.0f) {
                orientation[0] += 360.0f;
            }
            // The configuration is read again on every reading, so turning the device applies
            // without re-enabling compass mode.
            this.orientation = this.getResources().getConfiguration().orientation;
            // landscape
            if (this.orientation == 2) {
                orientation[0] += 90.0f;
            }
        }
        return orientation[0];
    }

    /**
     * Parses a JSON object whose coordinateInfo member holds lat and lon as strings, and joins
     * four address fields with spaces into a label. It then replaces every balloon item with one
     * marker at that point and recenters there. A missing field throws before anything is cleared,
     * and the error is only printed.
     */
    private void handleCoordinateResponse(final String s) {
        try {
            final JSONObject response = new JSONObject(s).getJSONObject("coordinateInfo");
            final double lat = Double.parseDouble(response.getString("lat"));
            final double lon = Double.parseDouble(response.getString("lon"));
            final String label = response.getString("city_do") + " " + response.getString("gu_gun") + " " + response.getString("legalDong") + " " + response.getString("bunji");
            this.clearBalloonItems();
            final MarkerItem item = new MarkerItem();
            item.setOffset(0.5f, 1.0f);
            item.setPosition(new GeoPoint(lat, lon));
            item.setLabel(label);
            this.addMarkerItem("httpsTest", item);
            this.setCenterRaw(lon, lat);
            Log.e("httpsTest", label);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Frees the bitmap behind a BitmapDrawable and detaches the drawable's callback. Other
     * drawable types are left alone. The image view must not draw that drawable afterwards.
     */
    private static void recycleImageView(final ImageView imageView) {
        final Drawable drawable = imageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().recycle();
            drawable.setCallback(null);
        }
    }

    /**
     * Called by scrollMapBy after it has written the new center; n and n2 are the scroll in tile
     * units. Each bound first moves out to the visible edge when that edge lies beyond the
     * MapBounds limit for this zoom. For negative n, the new longitude is kept only while
     * boundsLeft is still west of the left edge; for positive n, only while the right edge is west
     * of boundsRight. Latitude works the same way. Otherwise, including n = 0, the axis falls back
     * to centerPoint.
     */
    private void clampCenterToBounds(final float n, final float n2) {
        final double d = this.getLeftTopPoint().getLongitude();
        final double c = this.getLeftTopPoint().getLatitude();
        final double d2 = this.getRightBottomPoint().getLongitude();
        final double c2 = this.getRightBottomPoint().getLatitude();
        final double minLon = MapBounds.getMinLongitude(this.zoom);
        final double maxLon = MapBounds.getMaxLongitude(this.zoom);
        final double minLat = MapBounds.getMinLatitude(this.zoom);
        final double maxLat = MapBounds.getMaxLatitude(this.zoom);

        // Example: a minimum longitude of 124 with the left edge at 124.5 sets boundsLeft to 124
        // and keeps the move. Once the left edge reaches 124, boundsLeft becomes the edge and a
        // further negative move is undone.
        if (minLon < d) {
            this.boundsLeft = minLon;
        }
        else {
            this.boundsLeft = d;
        }
        if (d2 < maxLon) {
            this.boundsRight = maxLon;
        }
        else {
            this.boundsRight = d2;
        }
        if (minLat < c2) {
            this.boundsBottom = minLat;
        }
        else {
            this.boundsBottom = c2;
        }
        if (c < maxLat) {
            this.boundsTop = maxLat;
        }
        else {
            this.boundsTop = c;
        }
        // the center only takes the new position while the view stays inside the bounds
        if (n < 0.0f) {
            if (this.boundsLeft < d) {
                this.centerPoint.setLongitude(this.longitude);
            }
        }
        else if (n > 0.0f && d2 < this.boundsRight) {
            this.centerPoint.setLongitude(this.longitude);
        }
        this.longitude = this.centerPoint.getLongitude();
        if (n2 > 0.0f) {
            if (this.boundsBottom < c2) {
                this.centerPoint.setLatitude(this.latitude);
            }
        }
        else if (n2 < 0.0f && c < this.boundsTop) {
            this.centerPoint.setLatitude(this.latitude);
        }
        this.latitude = this.centerPoint.getLatitude();
    }

    /**
     * Called when a pinch ends. If the whole view lies inside the MapBounds limits for the new
     * zoom, the bounds reset to those limits. Otherwise all four bounds become the visible edges,
     * so the view as it now stands is still reachable.
     */
    private void clampViewBounds() {
        final double d = this.getLeftTopPoint().getLongitude();
        final double c = this.getLeftTopPoint().getLatitude();
        final double d2 = this.getRightBottomPoint().getLongitude();
        final double c2 = this.getRightBottomPoint().getLatitude();
        final double minLon = MapBounds.getMinLongitude(this.zoom);
        final double maxLon = MapBounds.getMaxLongitude(this.zoom);
        final double minLat = MapBounds.getMinLatitude(this.zoom);
        final double maxLat = MapBounds.getMaxLatitude(this.zoom);
        if (minLon < d && d2 < maxLon && minLat < c2 && c < maxLat) {
            this.boundsBottom = minLat;
            this.boundsTop = maxLat;
            this.boundsLeft = minLon;
            this.boundsRight = maxLon;
        }
        else {
            if (d < this.boundsLeft) {
                this.boundsLeft -= this.boundsLeft - d;
            }
            else {
                this.boundsLeft = d;
            }
            if (c2 < this.boundsBottom) {
                this.boundsBottom -= this.boundsBottom - c2;
            }
            else {
                this.boundsBottom = c2;
            }
            if (this.boundsTop < c) {
                this.boundsTop += c - this.boundsTop;
            }
            else {
                this.boundsTop = c;
            }
            if (this.boundsRight < d2) {
                this.boundsRight += d2 - this.boundsRight;
            }
            else {
                this.boundsRight = d2;
            }
        }
    }

    /**
     * True when the pinned coordinate lies between the visible corners; both coordinates must be
     * positive, so a zero target never counts. While pinned with the point off screen, it first
     * makes the coordinate under the middle of the view the center before returning false, so
     * dropping the pin leaves the picture where it is.
     */
    private boolean isInZoomPosition() {
        if (this.zoomTargetLon > 0.0 && this.zoomTargetLat > 0.0) {
            final GeoPoint geoPoint = this.getLeftTopPoint();
            final GeoPoint geoPoint2 = this.getRightBottomPoint();
            if (geoPoint.getLatitude() >= this.zoomTargetLat && geoPoint2.getLatitude() <= this.zoomTargetLat && geoPoint.getLongitude() <= this.zoomTargetLon && geoPoint2.getLongitude() >= this.zoomTargetLon) {
                return true;
            }
        }
        if (this.zoomPinned) {
            final GeoPoint center = this.screenToGeoPoint(this.getWidth() / 2, this.getHeight() / 2);
            this.longitude = center.getLongitude();
            this.latitude = center.getLatitude();
        }
        return false;
    }

    /**
     * Draws the powered-by bitmap against the bottom edge, placed across by logoPosition. For a
     * 1080-pixel view and a 200-pixel logo, right gives x 880, middle 440 and left 0.
     */
    private void drawLogo(final Canvas canvas) {
        int n;
        if (this.logoPosition == MapLogoPosition.POSITION_BOTTOMRIGHT) {
            n = this.getWidth() - this.poweredByBitmap.getWidth();
        }
        else if (this.logoPosition == MapLogoPosition.POSITION_BOTTOMMIDDLE) {
            n = this.getWidth() / 2 - this.poweredByBitmap.getWidth() / 2;
        }
        else if (this.logoPosition == MapLogoPosition.POSITION_BOTTOMLEFT) {
            n = 0;
        }
        else {
            n = this.getWidth() - this.poweredByBitmap.getWidth();
        }
        canvas.drawBitmap(this.poweredByBitmap, n, this.getHeight() - this.poweredByBitmap.getHeight(), null);
    }

    /**
     * Draws above the tiles in three passes: custom overlays, then layers in z order, then markers
     * in insertion order. Each item gets its own save, rotate and restore around the center pixel,
     * so no item leaves a transform behind for the next. Layers that report fixed rotation skip
     * the rotate. rectF is the area the renderer returned, and b is passed through to the layers.
     */
    private void drawOverlays(final Canvas canvas, final RectF rectF, final boolean b) {
        final int centerPointX = this.getCenterPointX();
        final int centerPointY = this.getCenterPointY();
        // If the renderer left a saved state open, it is restored first so overlays start from the
        // untransformed canvas.
        if (canvas != null && TileRenderer.canvasSaved) {
            canvas.restore();
        }
        synchronized (this.overlays) {
            for (int i = 0; i < this.overlays.size(); ++i) {
                canvas.save();
                canvas.rotate(this.rotation, centerPointX, centerPointY);
                this.overlays.get(i).draw(canvas, this, false);
                canvas.restore();
            }
        }
        // This list is not locked. If a layer is removed concurrently, the resulting
        // IndexOutOfBoundsException skips that index.
        for (int j = 0; j < this.layers.size(); ++j) {
            try {
                final MapLayer layer = this.layers.get(j);
                canvas.save();
                if (!layer.isRotationFixed()) {
                    canvas.rotate(this.rotation, centerPointX, centerPointY);
                }
                layer.draw(canvas, rectF, b);
                canvas.restore();
            }
            catch (IndexOutOfBoundsException ex) {}
        }
        synchronized (this.markers) {
            // Keys are copied first, so a marker removed during the loop gives null and is
            // skipped.
            final ArrayList<String> list = new ArrayList<>(this.markers.keySet());
            for (int k = 0; k < list.size(); ++k) {
                canvas.save();
                canvas.rotate(this.rotation, centerPointX, centerPointY);
                final MarkerOverlay balloonItem = (MarkerOverlay) this.markers.get(list.get(k));
                if (balloonItem != null) {
                    this.markers.get(list.get(k)).draw(canvas, this, balloonItem.isCalloutVisible());
                }
                canvas.restore();
            }
        }
    }

    /**
     * Does nothing while traffic is off, and at zoom 6 or below it removes the traffic paths
     * instead. Otherwise it requests the visible area padded by a fifth of its span on each side.
     * It requests only when the zoom changed or the view has left the last padded area. Example: a
     * view 0.05 degrees tall is padded by 0.01 above and below. The padded corners are then
     * clamped to fixed latitude and longitude limits.
     */
    private void requestTrafficInfo() {
        if (!this.trafficActive) {
            return;
        }
        if (this.getZoom() > 6) {
            final MapApiClient rt = new MapApiClient();
            final GeoPoint leftTopPoint = this.getLeftTopPoint();
            final GeoPoint rightBottomPoint = this.getRightBottomPoint();
            if (this.trafficZoom != this.zoom) {
                this.trafficTopLeft = new GeoPoint(leftTopPoint.getLatitude() + (leftTopPoint.getLatitude() - rightBottomPoint.getLatitude()) / 5.0, leftTopPoint.getLongitude() - (rightBottomPoint.getLongitude() - leftTopPoint.getLongitude()) / 5.0);
                this.trafficBottomRight = new GeoPoint(rightBottomPoint.getLatitude() - (leftTopPoint.getLatitude() - rightBottomPoint.getLatitude()) / 5.0, rightBottomPoint.getLongitude() + (rightBottomPoint.getLongitude() - leftTopPoint.getLongitude()) / 5.0);
                this.trafficZoom = this.zoom;
            }
            else {
                // the current view is still inside the area already requested
                if (leftTopPoint.getLatitude() <= this.trafficTopLeft.getLatitude() && leftTopPoint.getLongitude() >= this.trafficTopLeft.getLongitude() && rightBottomPoint.getLatitude() >= this.trafficBottomRight.getLatitude() && rightBottomPoint.getLongitude() <= this.trafficBottomRight.getLongitude()) {
                    return;
                }
                this.trafficTopLeft = new GeoPoint(leftTopPoint.getLatitude() + (leftTopPoint.getLatitude() - rightBottomPoint.getLatitude()) / 5.0, leftTopPoint.getLongitude() - (rightBottomPoint.getLongitude() - leftTopPoint.getLongitude()) / 5.0);
                this.trafficBottomRight = new GeoPoint(rightBottomPoint.getLatitude() - (leftTopPoint.getLatitude() - rightBottomPoint.getLatitude()) / 5.0, rightBottomPoint.getLongitude() + (rightBottomPoint.getLongitude() - leftTopPoint.getLongitude()) / 5.0);
            }
            if (this.trafficBottomRight.getLatitude() < 33.18367780003911) {
                this.trafficBottomRight.setLatitude(33.18367780003911);
            }
            if (this.trafficBottomRight.getLongitude() > 129.594863) {
                this.trafficBottomRight.setLongitude(129.594863);
            }
            if (this.trafficTopLeft.getLatitude() > 38.245591) {
                this.trafficTopLeft.setLatitude(38.245591);
            }
            if (this.trafficTopLeft.getLongitude() < 125.36728620529175) {
                this.trafficTopLeft.setLongitude(125.36728620529175);
            }
            System.currentTimeMillis();
            try {
                // Arguments are bottom latitude, left longitude, top latitude and right longitude.
                // The response replaces all numbered traffic paths, storing them as _traffic_0,
                // _traffic_1 and so on, which removeTrafficMarkers depends on.
                rt.requestTraffic(this.trafficBottomRight.getLatitude(), this.trafficTopLeft.getLongitude(), this.trafficTopLeft.getLatitude(), this.trafficBottomRight.getLongitude(), this.getZoom(), new MapApiClient.TrafficCallback() {
                    @Override
                    public void onTraffic(final ArrayList<HourAdapter> list) {
                        System.currentTimeMillis();
                        MapView2.this.removeTrafficMarkers();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); ++i) {
                                MapView2.this.putPathItem("_traffic_" + i, list.get(i));
                            }
                        }
                        MapView2.this.trafficCount = list != null ? list.size() : 0;
                    }
                });
            }
            catch (Exception ex) {}
        }
        else {
            this.removeTrafficMarkers();
        }
    }

    /**
     * Measures the distance within the first pair and within the second pair. Going down from the
     * maximum shown zoom, it returns the first zoom where both are under 512 times the table
     * entry; zoom 15 allows about 4.777 × 512 ≈ 2446. It returns 0 when no shown zoom fits. The
     * table has 20 entries, so the source's maximum zoom must be 19 or less.
     */
    private int computeZoomForBounds(final GeoPoint geoPoint, final GeoPoint geoPoint2, final GeoPoint geoPoint3, final GeoPoint geoPoint4) {
        final double i = MapProjection.distance(geoPoint, geoPoint2);
        final double j = MapProjection.distance(geoPoint3, geoPoint4);
        // meters per pixel for each zoom level
        final double[] array = { 156543.033928041, 78271.51696402048, 39135.75848201023, 19567.87924100512, 9783.93962050256, 4891.96981025128, 2445.98490512564, 1222.99245256282, 611.49622628141, 305.7481131407048, 152.8740565703525, 76.43702828517624, 38.21851414258813, 19.10925707129406, 9.554628535647032, 4.777314267823516, 2.388657133911758, 1.194328566955879, 0.5971642834779395, 0.2985821417389698 };
        for (int k = this.getMaximumShownMapZoom(); k >= this.getMinimumShownMapZoom(); --k) {
            final double v = array[k] * 512.0;
            if (i < v && j < v) {
                return k;
            }
        }
        return 0;
    }

    /**
     * Removes _traffic_0, _traffic_1 and so on in order, stopping at the first missing index, so
     * items after a gap stay. The loop stops after 20000 indexes.
     */
    private void removeTrafficMarkers() {
        for (int i = 0; i < 20000; ++i) {
            if (this.pathOverlay.items.get("_traffic_" + i) == null) {
                break;
            }
            this.removeTrafficItem("_traffic_" + i);
        }
    }

    /**
     * Angle in degrees, from atan2, of the line from the second pointer to the first, in
     * -180..180. The event must carry at least two pointers.
     */
    private float getPointerAngle(final MotionEvent motionEvent) {
        return (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
    }

    /**
     * Offset from the center tile in tile units, times the tile size, plus the center pixel.
     * Rotation is not applied.
     */
    private float getScreenXForLonLat(final double n, final double n2) {
        return (float) ((this.projection.getTileX(this.getZoom(), n, n2) - this.getXTile()) * this.getTileSize() + this.getCenterPointX());
    }

    /**
     * Same as the x version. When the source origin is zero or below, tile y grows upward, so the
     * offset is negated.
     */
    private float getScreenYForLonLat(final double n, final double n2) {
        final double u = this.projection.getTileY(this.getZoom(), n, n2);
        if (this.map != null && this.map.getOrigin() <= 0) {
            return (float) (-(u - this.getYTile()) * this.getTileSize() + this.getCenterPointY());
        }
        return (float) ((u - this.getYTile()) * this.getTileSize() + this.getCenterPointY());
    }

    /**
     * Reads properties/config.properties from the app assets. On an I/O error it logs and returns
     * null. setInitMap needs this asset and its tileUrl and sslTileUrl keys.
     */
    private static Properties loadConfigProperties(final Context context) {
        InputStream open = null;
        try {
            open = context.getAssets().open("properties/config.properties");
            final Properties properties = new Properties();
            properties.load(open);
            return properties;
        }
        catch (IOException ex) {
            Log.e("IOException occur", ex.toString());
            return null;
        }
        finally {
            if (open != null) {
                try {
                    open.close();
                }
                catch (IOException ex) {
                    Log.e("IOException occur", ex.toString());
                }
            }
        }
    }

    /**
     * Counts how many source tiles of 512 × xdpiScale pixels fit across each side, then raises the
     * source's buffer level until a power of two covers both counts. With xdpiScale 1 and a 1080 ×
     * 2200 display the counts are 2 and 4: j starts at 2, one pass sets j to 4 and the level to 4,
     * and the loop ends. When both counts are 2 or less, the level is left unchanged.
     */
    private void computeMaxZoomForSize(final int n, final int n2) {
        final int i = (int) (512 * this.xdpiScale);
        final int n3 = n / i;
        final int n4 = n2 / i;
        int j = (int) Math.pow(2.0, 1);
        int k = 3;
        while (j < n3 || j < n4) {
            final int next = k + 1;
            j = (int) Math.pow(2.0, k - 1);
            this.map.setBufferLevel(next);
            k = next;
        }
    }

    /**
     * Difference between two headings, taking the short way round when the plain difference is
     * over 180 degrees, and adding 1 in that case. For 350 and 10: 340 is over 180, so the result
     * is 360 - 350 + 11 = 21.
     */
    private float getAngleDifference(final float n, final float n2) {
        final float abs = Math.abs(n2 - n);
        if (abs > 180.0f) {
            if (n2 > n) {
                return 360.0f - n2 + (n + 1.0f);
            }
            return 360.0f - n + (n2 + 1.0f);
        }
        return abs;
    }

    /**
     * Keeps screenOff in step with the screen on/off broadcasts. onDetachedFromWindow unregisters
     * the receiver, and setInitMap is the only caller.
     */
    private void registerScreenReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.SCREEN_ON");
        this.screenReceiver = new BroadcastReceiver() {
            public static final String ACTION_SCREEN_OFF = "android.intent.action.SCREEN_OFF";
            public static final String ACTION_SCREEN_ON = "android.intent.action.SCREEN_ON";

            @Override
            public void onReceive(final Context context, final Intent intent) {
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    MapView2.this.screenOff = true;
                    return;
                }
                if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    MapView2.this.screenOff = false;
                }
            }
        };
        this.context.registerReceiver(this.screenReceiver, filter);
    }

    /**
     * The view's context must be an Activity, otherwise the cast fails.
     */
    private void hideSystemUi() {
        ((Activity) this.getContext()).getWindow().getDecorView().setSystemUiVisibility(2564);
    }

    /**
     * Runs once, on the first layout. It sets up an OpenGL ES 2 renderer that draws only when
     * asked, and loads the bundled empty tile, logo, clustering and point bitmaps scaled by
     * densityScale. drawLogo needs poweredByBitmap from here.
     */
    private void initRenderer() {
        this.setEGLContextClientVersion(2);
        this.setRenderer(this.glRenderer = new GLMapRenderer());
        this.setRenderMode(RENDERMODE_WHEN_DIRTY);
        this.emptyTile = this.loadAssetBitmap("empty.png", true);
        this.poweredByBitmap = this.loadAssetBitmap("poweredby.png", true);
        this.clusteringIcon = this.loadAssetBitmap("clustering.png", true);
        this.defaultIcon = this.loadAssetBitmap("point.png", true);
    }

    /**
     * Appends a slide tile, first dropping the oldest when the list already holds slideCount - 1
     * or more entries. With slideCount 3 and two entries, entry 0 goes before the new one is
     * added.
     */
    private void setArTile(final TileRenderer.SlideTile slideTile) {
        if (this.slideTiles.size() > this.slideCount - 1) {
            this.slideTiles.remove(0);
        }
        this.slideTiles.add(slideTile);
    }

    /**
     * Setup shared by every constructor, in an order later steps rely on. It reads the tile URLs,
     * measures the display to derive densityScale and xdpiScale, and creates the loader, tile
     * manager and renderer. It then sets up gestures and the tile source, which fixes the zoom
     * limits, and finally adds the built-in layers. Constructors that take a zoom check it only
     * after this returns.
     */
    private void setInitMap(Context context) {
        this.context = context;
        this.registerScreenReceiver();
        getHolder().addCallback(this);
        this.setFocusable(true);
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 28) {
            this.httpsMode = true;
        }
        // The config asset is read once for each URL. A missing asset or key stops setup here.
        tileUrl = loadConfigProperties(context).getProperty("tileUrl");
        sslTileUrl = loadConfigProperties(context).getProperty("sslTileUrl");
        this.centerPoint = new GeoPoint(this.latitude, this.longitude);
        Display defaultDisplay = null;
        if (this.displayMetrics == null) {
            this.displayMetrics = new DisplayMetrics();
            final WindowManager windowManager = (WindowManager) this.getContext().getSystemService("window");
            defaultDisplay = windowManager.getDefaultDisplay();
            defaultDisplay.getMetrics(this.displayMetrics);
        }
        this.xdpiScale = 1.0f;
        this.densityScale = this.displayMetrics.density / 2.0f;
        if (this.densityScale < 1.0f) {
            this.densityScale = 1.0f;
        }
        // Example: xdpi 420 gives 1.64, which becomes 1.5; xdpi 320 gives 1.25, which becomes 1;
        // below 256 dpi the scale stays 1.
        final float n = this.displayMetrics.xdpi / 256.0f;
        if (n >= 1.0f) {
            final int n2 = (int) n;
            if (n - n2 >= 0.5) {
                this.xdpiScale = n2 + 0.5f;
            }
            else {
                this.xdpiScale = n2;
            }
        }
        else {
            this.xdpiScale = 1.0f;
        }
        if (this.xdpiScale < 1.0f) {
            this.xdpiScale = 1.0f;
        }
        MapProjection.init(context);
        this.imageLoader = new TileLoader();
        this.tileManager = new TileManager(this.context, this.context.getPackageName(), this.imageLoader);
        this.renderer = new TileRenderer(this.context, this, this.imageLoader, this.tileManager);
        this.initGestures();
        this.refreshTileType();
        this.setWillNotDraw(false);
        this.setScrollAnimation(SCROLL_2);
        this.setBufferStep(1);
        final String model = Build.MODEL;
        Log.d("MapBuildInfo", "Build.MODEL : " + model);
        Log.d("MapBuildInfo", "Build.VERSION.SDK_INT : " + sdkInt);

        // API 27 and later get a hardware layer and a 400-tile limit. Older systems, and models
        // whose name contains the given string, get a software layer and a 200-tile limit.
        if (sdkInt >= 27 && model.indexOf("LM-G7") <= -1) {
            this.setLayerType(LAYER_TYPE_HARDWARE, null);
            MapProjection.tileLimit = 400;
        }
        else {
            this.setLayerType(LAYER_TYPE_SOFTWARE, null);
            MapProjection.tileLimit = 200;
        }
        // defaultDisplay was set above, because displayMetrics is still null during construction.
        // Its size sets the initial buffer level.
        final Point point = new Point();
        defaultDisplay.getSize(point);
        this.computeMaxZoomForSize(point.x, point.y);

        // The z orders rise in this order, so later layers are drawn on top of earlier ones.
        this.addLayer(this.iconOverlay = new IconLayer(), 5.0f);
        this.addLayer(this.longClickOverlay = new CircleLayer(), 6.0f);
        this.addLayer(this.poiOverlay = new PoiLayer(), 7.0f);
        this.addLayer(this.pathOverlay = new PathLayer(), 8.0f);
        this.addLayer(this.routeOverlay = new FilterRowAdapter(this.context), 9.0f);
        this.addLayer(this.balloonOverlay = new MarkerLayer(this.context), 10.0f);
        this.addLayer(this.lineOverlay = new LineLayer(), 11.0f);
        this.sensorManager = (SensorManager) context.getSystemService("sensor");

        // the hosting context may implement any of the listeners
        try {
            // A context that does not implement the interface throws ClassCastException, which is
            // caught, so the listener stays null.
            this.longClickCallback = (OnLongClickListenerCallback) context;
        } catch (Exception ex) {
        }
        try {
            this.mapClickListener = (OnMapClickListener) context;
        } catch (Exception ex) {
        }
        try {
            this.calloutRightButtonListener = (OnCalloutRightButtonClickListener) context;
        } catch (Exception ex) {
        }
        try {
            this.enableScrollListener = (OnEnableScrollWithZoomLevelListener) context;
        } catch (Exception ex) {
        }
        try {
            this.disableScrollListener = (OnDisableScrollWithZoomLevelListener) context;
        } catch (Exception ex) {
        }
        try {
            this.reverseLabelListener = (OnReverseLabelClickListener) context;
        } catch (Exception ex) {
        }
        try {
            this.apiKeyListener = (ApiKeyListener) context;
        } catch (Exception ex) {
        }

        this.initialized = true;
        // Pan limits start at the MapBounds values for the initial zoom.
        this.boundsBottom = MapBounds.getMinLatitude(this.zoom);
        this.boundsLeft = MapBounds.getMinLongitude(this.zoom);
        this.boundsTop = MapBounds.getMaxLatitude(this.zoom);
        this.boundsRight = MapBounds.getMaxLongitude(this.zoom);
    }

    /**
     * Returns false when a running process with importance 100 lists this package, and true when
     * none does. If the lookup throws, it clears screenOff and returns false. onDraw draws only
     * while this returns false.
     */
    private boolean isAppInForeground(final Context context) {
        try {
            final Iterator<ActivityManager.RunningAppProcessInfo> iterator = ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses().iterator();
            boolean b = true;
            while (iterator.hasNext()) {
                final ActivityManager.RunningAppProcessInfo runningAppProcessInfo = iterator.next();
                if (runningAppProcessInfo.importance == 100) {
                    final String[] pkgList = runningAppProcessInfo.pkgList;
                    for (final String s : pkgList) {
                        if (s.equals(context.getPackageName())) {
                            b = false;
                        }
                    }
                }
            }
            return b;
        }
        catch (Exception ex) {
            this.screenOff = false;
            return false;
        }
    }

    /**
     * Moves the pin pixel to where the pinned coordinate now appears and makes that coordinate the
     * center, so the picture stays still while later zooms pivot at the new position. lastTouchLon
     * and lastTouchLat record it for the moved-since checks.
     */
    private void updateCenterFromDragStart() {
        this.pinnedX = this.lonToScreenX(this.zoomTargetLon, this.zoomTargetLat);
        this.pinnedY = this.lonToScreenY(this.zoomTargetLon, this.zoomTargetLat);
        final double lonLat = this.zoomTargetLon;
        this.longitude = lonLat;

        final double latlon = this.zoomTargetLat;
        this.latitude = latlon;

        this.lastTouchLon = lonLat;
        this.lastTouchLat = latlon;
        postInvalidate();
    }

    /**
     * True when any gravity component differs from the array the previous compass event stored.
     * Both arrays must exist.
     */
    private boolean hasSensorRotationChanged() {
        return this.gravity != null && this.lastOrientation != null && (Math.abs(this.gravity[0] - this.lastOrientation[0]) > 0.0f || Math.abs(this.gravity[1] - this.lastOrientation[1]) > 0.0f || Math.abs(this.gravity[2] - this.lastOrientation[2]) > 0.0f);
    }

    private boolean isScreenOff() {
        return !((PowerManager) this.context.getSystemService("power")).isScreenOn();
    }

    private boolean isMapZoomLocked() {
        return this.zoomLocked;
    }

    /**
     * Stores the overlay in markers, not in the balloon layer. An existing id is replaced, and
     * LinkedHashMap keeps that key at its old place in the drawing order.
     */
    public void addBalloonItem(final String s, final MarkerOverlay item) {
        try {
            synchronized (this.markers) {
                this.markers.put(s, item);
                this.postInvalidate();
            }
        }
        catch (Exception ex) {}
    }

    /**
     * Sets the item's id to the key before storing, so the item and its key always match.
     * putPathItem and putPoiItem do the same.
     */
    public void putLongClickItem(final String n, final CircleItem item) {
        synchronized (this.longClickOverlay.items) {
            item.setId(n);
            this.longClickOverlay.items.put(n, item);
            this.postInvalidate();
        }
    }

    /**
     * Opens the asset in ACCESS_BUFFER mode (3) and decodes it. When b is true the result is
     * rescaled by densityScale, so 40 × 60 at 1.5 becomes 60 × 90. A missing or undecodable asset
     * leaves the bitmap null.
     */
    public Bitmap loadAssetBitmap(final String s, final boolean b) {
        final AssetManager assets = this.getResources().getAssets();
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            in = assets.open(s, 3);
            bitmap = BitmapFactory.decodeStream(in);
        }
        catch (Exception ex) {}
        finally {
            if (in != null) {
                try {
                    in.close();
                }
                catch (IOException ex) {}
            }
        }
        return b ? Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * this.densityScale), (int) (bitmap.getHeight() * this.densityScale), true) : bitmap;
    }

    /**
     * Inserts at index n of the drawing order. An index outside 0..size throws inside the lock and
     * is only printed.
     */
    public void insertOverlay(final int n, final CustomOverlay overlay) {
        synchronized (this.overlays) {
            try {
                this.overlays.add(n, overlay);
                this.postInvalidate();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Appends the whole batch under one lock and posts a single redraw.
     */
    public void addPolylineItems(final ArrayList<Polyline.Item> list) {
        synchronized (this.lineOverlay.items) {
            for (int i = 0; i < list.size(); ++i) {
                this.lineOverlay.items.add(list.get(i));
            }
            this.postInvalidate();
        }
    }

    public boolean isTrackingThreadActive() {
        return this.animator != null && this.animator.isAnimating();
    }

    /**
     * Locks on the current path object and then replaces it, so the next call locks on the new
     * object.
     */
    public void setPathItem(final HourAdapter a) {
        synchronized (this.routeOverlay.path) {
            this.routeOverlay.path = a;
            this.postInvalidate();
        }
    }

    public boolean isScrollMessagePending() {
        return this.handler.hasMessages(1);
    }

    public void putPathItem(final String n, final HourAdapter hourAdapter) {
        synchronized (this.pathOverlay.items) {
            hourAdapter.setId(n);
            this.pathOverlay.items.put(n, hourAdapter);
            this.postInvalidate();
        }
    }

    /**
     * Calls the marker listener only when the id maps to a marker and a listener is set.
     */
    public void notifyMarkerClick(final String s) {
        synchronized (this.markers) {
            if (this.markers.size() > 0) {
                final MarkerOverlay obj = (MarkerOverlay) this.markers.get(s);
                if (obj != null && this.markerClickListener != null) {
                    this.markerClickListener.onMarkerClick(s, obj);
                }
            }
        }
    }

    public void putPoiItem(final String n, final PoiItem item) {
        synchronized (this.poiOverlay.items) {
            item.setId(n);
            this.poiOverlay.items.put(n, item);
            this.postInvalidate();
        }
    }

    /**
     * Moves the center by a pixel delta (n, n2). The delta is rotated into tile units, added to
     * the center tile and converted back to coordinates; clampCenterToBounds may then undo either
     * axis. At rotation 0 with 512-pixel tiles, a 256-pixel delta is half a tile. Holds drawLock
     * because the fling thread also calls this.
     */
    public void scrollMapBy(final float n, final float n2) {
        synchronized (this.drawLock) {
            final float tileY = this.pixelToTileY(n, n2);
            final float tileX = this.pixelToTileX(n, n2);
            double latitude;
            double longitude;
            if (this.map != null && this.map.getOrigin() <= 0) {
                latitude = this.projection.tileToLatitude(this.getZoom(), this.getXTile_double() + tileX, this.getYTile_double() - tileY);
                longitude = this.projection.tileToLongitude(this.getZoom(), this.getXTile_double() + tileX, this.getYTile_double() - tileY);
            }
            else {
                // For a source whose origin is above zero, the tile delta is scaled by 1.25 and
                // longitude comes from tileXToLongitude.
                latitude = this.projection.tileToLatitude(this.getZoom(), this.getXTile_double() + tileX, this.getYTile_double() + tileY * 1.25);
                longitude = MapProjection.tileXToLongitude(this.getZoom(), this.getXTile_double() + tileX * 1.25);
            }
            this.longitude = longitude;
            this.latitude = latitude;
            this.clampCenterToBounds(tileX, tileY);
            this.postInvalidate();
        }
    }

    /**
     * Removing before putting moves the item to the end of the insertion order, so it is drawn
     * last.
     */
    public void updateBalloonItem(final MarkerItem item) {
        if (item != null) {
            try {
                synchronized (this.balloonOverlay.items) {
                    this.balloonOverlay.items.remove(item.getId());
                    this.balloonOverlay.items.put(item.getId(), item);
                    this.postInvalidate();
                }
            }
            catch (Exception ex) {}
        }
    }

    /**
     * Acts only while the pin is still active and on screen; this call also refreshes zoomPinned.
     * It measures how far the pinned coordinate lies from the center pixel and recenters on the
     * coordinate at that same screen offset from (n, n2). n is longitude and n2 latitude, as
     * lonToScreenX takes them.
     */
    public void rotateMapToCenter(final double n, final double n2) {
        if (this.zoomPinned && (this.zoomPinned = this.isInZoomPosition())) {
            final double n3 = this.lonToScreenX(this.zoomTargetLon, this.zoomTargetLat) - this.getCenterPointX();
            final double n4 = this.lonToScreenY(this.zoomTargetLon, this.zoomTargetLat) - this.getCenterPointY();
            final GeoPoint screenToGeoPoint = this.screenToGeoPoint((float) (this.lonToScreenX(n, n2) - n3), (float) (this.lonToScreenY(n, n2) - n4));
            this.setCenterRaw(screenToGeoPoint.getLongitude(), screenToGeoPoint.getLatitude());
        }
    }

    /**
     * Rotates an offset in tile units by the map rotation and scales it to pixels; pixelToTileX
     * and pixelToTileY undo this. At 90 degrees with 512-pixel tiles, the offset (1, 0) gives (0,
     * 512).
     */
    public float tileOffsetX(final float n, final float n2) {
        return (this.cosRotation * n - this.sinRotation * n2) * this.getTileSize();
    }

    public float tileOffsetY(final float n, final float n2) {
        return (this.sinRotation * n + this.cosRotation * n2) * this.getTileSize();
    }

    /**
     * Also hides the callout and clears the selected marker, so no selection points at a removed
     * item.
     */
    public void clearBalloonItems() {
        synchronized (this.balloonOverlay.items) {
            this.balloonOverlay.calloutShown = false;
            this.balloonOverlay.selectedMarker = null;
            this.balloonOverlay.items.clear();
            this.postInvalidate();
        }
    }

    /**
     * Inverse of tileOffsetX: rotates a pixel offset back by the map rotation and divides by the
     * tile size. At 90 degrees with 512-pixel tiles, (0, 512) gives tile x 1.
     */
    public float pixelToTileX(final float n, final float n2) {
        return (this.cosRotation * n + this.sinRotation * n2) / this.getTileSize();
    }

    public void clearLongClickItems() {
        synchronized (this.longClickOverlay.items) {
            this.longClickOverlay.items.clear();
            this.postInvalidate();
        }
    }

    /**
     * Inverse of tileOffsetY; in the same 90-degree example, (0, 512) gives tile y 0.
     */
    public float pixelToTileY(final float n, final float n2) {
        return (-this.sinRotation * n + this.cosRotation * n2) / this.getTileSize();
    }

    public void clearPolylineItems() {
        synchronized (this.lineOverlay.items) {
            this.lineOverlay.items.clear();
            this.postInvalidate();
        }
    }

    /**
     * Converts a tile-space rectangle to the screen box that contains it. Each corner is taken
     * relative to the tile origin (n3, n4), rotated and scaled, and the rounded minimum and
     * maximum are shifted to the pixel origin (n, n2). When origin ≤ 0 the y offsets are negated,
     * so the smallest offset becomes the bottom.
     */
    public void tileRectToScreenRect(final Rect rect, final float n, final float n2, final float n3, final float n4, final RectF rectF) {
        final float tileOffsetX = this.tileOffsetX(rectF.left - n3, rectF.top - n4);
        final float tileOffsetX2 = this.tileOffsetX(rectF.left - n3, rectF.bottom - n4);
        final float tileOffsetX3 = this.tileOffsetX(rectF.right - n3, rectF.top - n4);
        final float tileOffsetX4 = this.tileOffsetX(rectF.right - n3, rectF.bottom - n4);
        final float tileOffsetY = this.tileOffsetY(rectF.left - n3, rectF.top - n4);
        final float tileOffsetY2 = this.tileOffsetY(rectF.left - n3, rectF.bottom - n4);
        final float tileOffsetY3 = this.tileOffsetY(rectF.right - n3, rectF.top - n4);
        final float tileOffsetY4 = this.tileOffsetY(rectF.right - n3, rectF.bottom - n4);
        final int round = Math.round(Math.min(Math.min(tileOffsetX, tileOffsetX2), Math.min(tileOffsetX3, tileOffsetX4)) + n);
        final int round2 = Math.round(Math.max(Math.max(tileOffsetX, tileOffsetX2), Math.max(tileOffsetX3, tileOffsetX4)) + n);
        int top;
        int bottom;
        if (this.map != null && this.map.getOrigin() <= 0) {
            bottom = Math.round(-Math.min(Math.min(tileOffsetY, tileOffsetY2), Math.min(tileOffsetY3, tileOffsetY4)) + n2);
            top = Math.round(-Math.max(Math.max(tileOffsetY, tileOffsetY2), Math.max(tileOffsetY3, tileOffsetY4)) + n2);
        }
        else {
            top = Math.round(Math.min(Math.min(tileOffsetY, tileOffsetY2), Math.min(tileOffsetY3, tileOffsetY4)) + n2);
            bottom = Math.round(Math.max(Math.max(tileOffsetY, tileOffsetY2), Math.max(tileOffsetY3, tileOffsetY4)) + n2);
        }
        rect.set(round, top, round2, bottom);
    }

    public void clearPathItems() {
        synchronized (this.pathOverlay.items) {
            this.pathOverlay.items.clear();
            this.postInvalidate();
        }
    }

    /**
     * Inverse of tileRectToScreenRect: rotates the four screen corners around (n, n2) into tile
     * units, keeps the bounding box, and shifts it to the tile origin (n3, n4), negating y when
     * origin ≤ 0.
     */
    public void screenRectToTileRect(final Rect rect, final float n, final float n2, final float n3, final float n4, final RectF rectF) {
        final float pixelToTileX = this.pixelToTileX(rect.left - n, rect.top - n2);
        final float pixelToTileX2 = this.pixelToTileX(rect.left - n, rect.bottom - n2);
        final float pixelToTileX3 = this.pixelToTileX(rect.right - n, rect.top - n2);
        final float pixelToTileX4 = this.pixelToTileX(rect.right - n, rect.bottom - n2);
        final float pixelToTileY = this.pixelToTileY(rect.left - n, rect.top - n2);
        final float pixelToTileY2 = this.pixelToTileY(rect.left - n, rect.bottom - n2);
        final float pixelToTileY3 = this.pixelToTileY(rect.right - n, rect.top - n2);
        final float pixelToTileY4 = this.pixelToTileY(rect.right - n, rect.bottom - n2);
        final float n5 = Math.min(Math.min(pixelToTileX, pixelToTileX2), Math.min(pixelToTileX3, pixelToTileX4)) + n3;
        final float n6 = Math.max(Math.max(pixelToTileX, pixelToTileX2), Math.max(pixelToTileX3, pixelToTileX4)) + n3;
        float n7;
        float n8;
        if (this.map != null && this.map.getOrigin() <= 0) {
            n8 = -Math.min(Math.min(pixelToTileY, pixelToTileY2), Math.min(pixelToTileY3, pixelToTileY4)) + n4;
            n7 = -Math.max(Math.max(pixelToTileY, pixelToTileY2), Math.max(pixelToTileY3, pixelToTileY4)) + n4;
        }
        else {
            n7 = Math.min(Math.min(pixelToTileY, pixelToTileY2), Math.min(pixelToTileY3, pixelToTileY4)) + n4;
            n8 = Math.max(Math.max(pixelToTileY, pixelToTileY2), Math.max(pixelToTileY3, pixelToTileY4)) + n4;
        }
        rectF.set(n5, n7, n6, n8);
    }

    public void clearPoiItems() {
        synchronized (this.poiOverlay.items) {
            this.poiOverlay.items.clear();
            this.postInvalidate();
        }
    }

    /**
     * Also calls detach, pairing the attach that addLayer makes.
     */
    public void removeLayer(final MapLayer n) {
        this.layers.remove(n);
        this.layerZ.remove(n);
        n.detach();
    }

    /**
     * A null id throws inside the lock and is only logged. Otherwise the layer releases the item
     * before it leaves the map.
     */
    public void removeBalloonItem(final String s) {
        try {
            synchronized (this.balloonOverlay.items) {
                if (s == null) {
                    throw new Exception("TMapView - removeMarkerItem \ud568\uc218\uc758 id \ud30c\ub77c\ubbf8\ud130\uc5d0 null \uac12\uc744 \ub123\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4");
                }
                this.balloonOverlay.releaseItem(this.getBalloonItem(s));
                this.balloonOverlay.items.remove(s);
                this.postInvalidate();
            }
        }
        catch (Exception ex) {
            Log.e("MapViewLog", ex.toString());
        }
    }

    public void removeMarkerItem(final String s) {
        synchronized (this.markers) {
            this.markers.remove(s);
            this.postInvalidate();
        }
    }

    public GeoPoint getPointForPixel(final float n, final float n2) {
        return this.screenToGeoPoint(n, n2);
    }

    public void removeLongClickItem(final String s) {
        synchronized (this.longClickOverlay.items) {
            this.longClickOverlay.items.remove(s);
            this.postInvalidate();
        }
    }

    /**
     * An index out of range throws to the caller.
     */
    public void removeOverlayAt(final int index) {
        synchronized (this.overlays) {
            this.overlays.remove(index);
            this.postInvalidate();
        }
    }

    /**
     * Removes every entry with that id. Stepping i back after a removal keeps the next item from
     * being skipped.
     */
    public void removePolylineItem(final String s) {
        synchronized (this.lineOverlay.items) {
            for (int i = 0; i < this.lineOverlay.items.size(); ++i) {
                if (this.lineOverlay.items.get(i).id.equals(s)) {
                    this.lineOverlay.items.remove(i--);
                }
            }
            this.postInvalidate();
        }
    }

    /**
     * Empties both point lists of the current route in place instead of replacing the route.
     */
    public void clearPathItemsAll() {
        synchronized (this.routeOverlay.path) {
            this.routeOverlay.path.getPoints().clear();
            this.routeOverlay.path.getExtraPoints().clear();
            this.postInvalidate();
        }
    }

    public void removeTrafficItem(final String s) {
        synchronized (this.pathOverlay.items) {
            this.pathOverlay.items.remove(s);
            this.postInvalidate();
        }
    }

    /**
     * Redraws the view into the capture canvas chosen by the last layout, then passes the capture
     * bitmap itself, so the next capture overwrites what the callback received. Before the first
     * layout nothing is drawn and the callback is not called.
     */
    public void requestCaptureImage(final int n, final BitmapCallback bitmapCallback) {
        if (this.captureCanvas != null) {
            this.draw(this.captureCanvas);
        }
        if (this.captureBitmap != null) {
            bitmapCallback.onBitmap(this.captureBitmap);
        }
    }

    public void removePoiItem(final String s) {
        synchronized (this.poiOverlay.items) {
            this.poiOverlay.items.remove(s);
            this.postInvalidate();
        }
    }

    public CircleItem getLongClickItem(final String s) {
        synchronized (this.longClickOverlay.items) {
            return this.longClickOverlay.items.get(s);
        }
    }

    /**
     * Finds the points' bounding box, its midpoint, and its width and height via distanceBetween
     * plus a margin of 5 × densityScale. Going down from the maximum zoom, the allowed size starts
     * at 30 per whole tile across the view and doubles each level. A 1080-pixel width at xdpiScale
     * 1.5 is 3 tiles of 384, so 90 at the top level and 180 one below. If nothing fits, the
     * minimum zoom is returned. The maxima start at 0, so positive coordinates are expected.
     */
    public MapDisplayInfo computeBoundsZoomInfo(final ArrayList<GeoPoint> list) {
        double n = 99999999.0;
        double n2 = 99999999.0;
        double n3 = 0.0;
        double n4 = 0.0;
        for (int i = 0; i < list.size(); ++i) {
            final double c = list.get(i).getLatitude();
            final double d = list.get(i).getLongitude();
            n2 = Math.min(n2, d);
            n3 = Math.max(n3, d);
            n = Math.min(n, c);
            n4 = Math.max(n4, c);
        }
        final double n5 = (n2 + n3) / 2.0;
        final float n6 = this.densityScale * 5.0f;
        final double n7 = (n + n4) / 2.0;
        final double n8 = MapProjection.distanceBetween(n, n2, n, n3) + n6;
        final double n9 = MapProjection.distanceBetween(n, n2, n4, n2) + n6;
        final float tileWidth = this.xdpiScale * 256.0f;
        final double round = Math.round(this.getWidth() / tileWidth);
        final double round2 = Math.round(this.getHeight() / tileWidth);
        final double n10 = round * 30.0;
        final double n11 = round2 * 30.0;
        int j = this.getMaximumShownMapZoom();
        int lastTried = 12;
        int n12 = 0;
        while (true) {
            if (j >= this.getMinimumShownMapZoom()) {
                final double widthLimit = Math.pow(2.0, n12) * n10;
                final double heightLimit = Math.pow(2.0, n12) * n11;
                ++n12;
                if (!(n9 < heightLimit) || !(n8 < widthLimit)) {
                    lastTried = j;
                    --j;
                    continue;
                }
            }
            else {
                j = lastTried;
            }
            return new MapDisplayInfo(new GeoPoint(n7, n5), j);
        }
    }

    public void clearZoomPosition() {
        this.zoomPinned = false;
    }

    /**
     * Animator callback. Values outside the source's zoom range are dropped rather than clamped.
     */
    @Override
    public void applyZoom(final float zoom, final boolean b) {
        if (zoom <= this.getMaximumShownMapZoom() && zoom >= this.getMinimumShownMapZoom()) {
            this.zoom = zoom;
            this.postInvalidate();
        }
    }

    /**
     * Like computeBoundsZoomInfo, but sized to rectF in whole tiles rounded down, and then shifted
     * so the points are centered in rectF rather than in the view. When rectF is empty or reaches
     * past the view, it logs a warning and returns null.
     */
    public MapDisplayInfo getDisplayTMapInfo(final ArrayList<GeoPoint> list, final RectF rectF) {
        MapDisplayInfo displayInfo = null;
        if (rectF.left >= rectF.right || rectF.top >= rectF.bottom) {
            Log.w("MapViewLog", "getDisplayTMapInfo \ud568\uc218\uc758 \ud30c\ub77c\ubbf8\ud130 rectForDraw \uc758 \uac12\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.");
        }
        else if (rectF.left > this.getWidth() || rectF.right > this.getWidth() || rectF.top > this.getHeight() || rectF.bottom > this.getHeight()) {
            Log.w("MapViewLog", "getDisplayTMapInfo \ud568\uc218\uc758 \ud30c\ub77c\ubbf8\ud130 rectForDraw \uc758 \uac12\uc740 \ud654\uba74 \uc0ac\uc774\uc988\ub97c \ub118\uc5b4\uac08 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
        }
        else {
            double n = 99999999.0;
            double n2 = 99999999.0;
            double n3 = 0.0;
            double n4 = 0.0;
            for (int i = 0; i < list.size(); ++i) {
                final double c = list.get(i).getLatitude();
                final double d = list.get(i).getLongitude();
                n2 = Math.min(n2, d);
                n3 = Math.max(n3, d);
                n = Math.min(n, c);
                n4 = Math.max(n4, c);
            }
            final float n5 = this.densityScale * 5.0f;
            final double n6 = (n + n4) / 2.0;
            final double n7 = (n2 + n3) / 2.0;
            final double n8 = MapProjection.distanceBetween(n, n2, n, n3) + n5;
            final double n9 = MapProjection.distanceBetween(n, n2, n4, n2) + n5;
            final float tileWidth = this.xdpiScale * 256.0f;
            final double floor = Math.floor((rectF.right - rectF.left) / tileWidth);
            final double floor2 = Math.floor((rectF.bottom - rectF.top) / tileWidth);
            final double n10 = floor * 30.0;
            final double n11 = floor2 * 30.0;
            int lastTried = 12;
            int j = this.getMaximumShownMapZoom();
            int n12 = 0;
            while (true) {
                if (j < this.getMinimumShownMapZoom()) {
                    j = lastTried;
                    break;
                }
                final double widthLimit = Math.pow(2.0, n12) * n10;
                final double heightLimit = Math.pow(2.0, n12) * n11;
                ++n12;
                if (n9 < heightLimit && n8 < widthLimit) {
                    break;
                }
                lastTried = j;
                --j;
            }
            // temporarily move to the target view to measure the margins of the rectangle
            final double latitude = this.latitude;
            final double longitude = this.longitude;
            final float zoom = this.zoom;
            this.latitude = n6;
            this.longitude = n7;
            this.zoom = j;
            final GeoPoint screenToGeoPoint = this.screenToGeoPoint(0.0f, rectF.top);
            // Half the latitude span above rectF, and below it half the span under rectF. The
            // center moves north by the first and south by the second. With 0.02 degrees above the
            // rectangle and none below, the center moves 0.01 north, which pushes the points down
            // into the rectangle.
            final double n13 = (this.screenToGeoPoint(0.0f, 0.0f).getLatitude() - screenToGeoPoint.getLatitude()) / 2.0;
            final GeoPoint screenToGeoPoint2 = this.screenToGeoPoint(0.0f, this.getHeight());
            final double n14 = (this.screenToGeoPoint(0.0f, rectF.bottom).getLatitude() - screenToGeoPoint2.getLatitude()) / 2.0;
            final GeoPoint screenToGeoPoint3 = this.screenToGeoPoint(0.0f, 0.0f);
            // Same for longitude: the center moves west by half the span left of rectF and east by
            // half the span right of it.
            final double n15 = (this.screenToGeoPoint(rectF.left, 0.0f).getLongitude() - screenToGeoPoint3.getLongitude()) / 2.0;
            final GeoPoint screenToGeoPoint4 = this.screenToGeoPoint(rectF.right, 0.0f);
            final double n16 = (this.screenToGeoPoint(this.getWidth(), 0.0f).getLongitude() - screenToGeoPoint4.getLongitude()) / 2.0;
            this.latitude = latitude;
            this.longitude = longitude;
            // The center and zoom are restored here, so the view itself does not change.
            this.zoom = zoom;
            final GeoPoint geoPoint = new GeoPoint(n6 + n13 - n14, n7 - n15 + n16);
            displayInfo = new MapDisplayInfo(geoPoint, j);
        }
        return displayInfo;
    }

    /**
     * Ends an animated zoom: stores the final zoom, unlocks zoom and stops the animator. The
     * scroll-end callback and the traffic refresh run only when a disable-scroll listener is set.
     */
    @Override
    public void onZoomFinished(final float zoom) {
        this.zoom = zoom;
        this.zoomLocked = false;
        if (this.disableScrollListener != null) {
            this.disableScrollListener.onDisableScroll(zoom, this.getCenterPoint());
            this.requestTrafficInfo();
        }
        if (this.animator != null) {
            this.animator.stop();
        }
    }

    /**
     * Pixel x of a coordinate given as (longitude, latitude), the order getXTile uses. Rotation is
     * not applied, unlike in lonToScreenXFixed.
     */
    public int lonToScreenX(final double n, final double n2) {
        return (int) ((this.projection.getTileX(this.getZoom(), n, n2) - this.getXTile()) * this.getTileSize() + this.getCenterPointX());
    }

    /**
     * Moves the item to the front of the balloon layer's insertion order. It removes the item,
     * copies the rest into a temporary map, clears the layer, puts the item first and re-adds the
     * rest in their old order. For A, B, C with item C, the result is C, A, B.
     */
    public void updateBalloonOrder(final MarkerItem item) {
        if (item != null) {
            try {
                synchronized (this.balloonOverlay.items) {
                    this.balloonOverlay.items.remove(item.getId());
                    final Map<String, MarkerItem> map = new LinkedHashMap<>();
                    final ArrayList<String> list = new ArrayList<>(this.balloonOverlay.items.keySet());
                    for (int i = 0; i < list.size(); ++i) {
                        map.put(this.balloonOverlay.items.get(list.get(i)).getId(), this.balloonOverlay.items.get(list.get(i)));
                    }
                    this.balloonOverlay.items.clear();
                    this.balloonOverlay.items.put(item.getId(), item);
                    final ArrayList<String> list2 = new ArrayList<>(map.keySet());
                    for (int j = 0; j < list2.size(); ++j) {
                        this.balloonOverlay.items.put(map.get(list2.get(j)).getId(), map.get(list2.get(j)));
                    }
                    map.clear();
                }
                this.postInvalidate();
            }
            catch (Exception ex) {}
        }
    }

    @Override
    public void onZoomStarted(final int n, final int zoomFlag) {
        this.zoomFlag = zoomFlag;
        this.lastZoom = n;
    }

    public void refreshTileType() {
        this.reloadTileSource();
    }

    /**
     * Ending a pinch moves the pan limits to the new view through clampViewBounds.
     */
    @Override
    public void onScaleEnd(final float n, final float n2) {
        this.scaling = false;
        this.zoomLocked = false;
        this.clampViewBounds();
    }

    /**
     * Negated when origin ≤ 0, because tile y then grows northward.
     */
    public int lonToScreenY(final double n, final double n2) {
        final double u = this.projection.getTileY(this.getZoom(), n, n2);
        if (this.map != null && this.map.getOrigin() <= 0) {
            return (int) (-(u - this.getYTile()) * this.getTileSize() + this.getCenterPointY());
        }
        return (int) ((u - this.getYTile()) * this.getTileSize() + this.getCenterPointY());
    }

    /**
     * Sets the center directly, with no bounds clamp and no animation. Longitude comes first here,
     * unlike applyCenter.
     */
    public void setCenterRaw(final double longitude, final double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.postInvalidate();
    }

    /**
     * Reapplies the same fixed background color every time the drawable state changes.
     * onCreateDrawableState does the same.
     */
    @Override
    protected void drawableStateChanged() {
        this.setBackgroundColor(-3355444);
        super.drawableStateChanged();
    }

    /**
     * Animator callback. Latitude comes first here, unlike setCenterRaw.
     */
    @Override
    public void applyCenter(final double latitude, final double longitude, final boolean bVal) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.postInvalidate();
    }

    /**
     * With b true, animates from the current center to the target at the same zoom and rotation;
     * otherwise it jumps there. Longitude comes first.
     */
    public void setCenterAnimated(final double longitude, final double latitude, final boolean b) {
        if (b) {
            this.getAnimatedDraggingThread().animateTo(this.getLatitude(), this.getLongitude(), latitude, longitude, this.getZoomLevel(), this.getZoomLevel(), (int) this.getTileSize(), this.getRotateData(), true);
        }
        else {
            this.longitude = longitude;
            this.latitude = latitude;
            this.postInvalidate();
        }
    }

    /**
     * Pixel and tile conversions read the cached cosine and sine, so the rotation changes only
     * through this method.
     */
    @Override
    public void applyRotation(final float n) {
        this.rotation = n;
        final double radians = (float) Math.toRadians(n);
        this.cosRotation = (float) Math.cos(radians);
        this.sinRotation = (float) Math.sin(radians);
        this.postInvalidate();
    }

    public MarkerOverlay getMarkerItem2(final String s) {
        synchronized (this.markers) {
            MarkerOverlay item = null;
            if (this.markers.size() > 0) {
                item = (MarkerOverlay) this.markers.get(s);
            }
            return item;
        }
    }

    /**
     * Casts the construction context to OnMapClickListener again. Returns false if it does not
     * implement it, leaving the listener as it was.
     */
    public boolean bindLongClickListener() {
        try {
            this.mapClickListener = (OnMapClickListener) this.context;
            return true;
        }
        catch (Exception ex) {
            return false;
        }
    }

    /**
     * Records the zoom at the start of the pinch; onScale works relative to this base.
     */
    @Override
    public void onScaleBegin(final float n, final PointF pointF) {
        this.lastZoom = this.zoom;
    }

    public MarkerItem getBalloonItem(final String s) {
        synchronized (this.balloonOverlay.items) {
            return this.balloonOverlay.items.get(s);
        }
    }

    @Override
    public float getRotateData() {
        return this.rotation;
    }

    public float getRotate() {
        return this.rotation;
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * Also clears the rotation banked from finished pinches, so the next pinch starts from 0. The
     * rotation itself changes only when setRotate's threshold and the animator allow.
     */
    public void resetRotation() {
        rotationOffset = 0.0f;
        setRotate(0.0f);
    }

    /**
     * Returns a new list in insertion order; later changes to markers do not show in it.
     */
    public ArrayList<MarkerOverlay> getAllMarkerItem2() {
        synchronized (markers) {
            final ArrayList<MarkerOverlay> list = new ArrayList<>();
            final Iterator<String> iterator = markers.keySet().iterator();
            while (iterator.hasNext()) {
                list.add((MarkerOverlay) markers.get(iterator.next()));
            }
            return list;
        }
    }

    public MapAnimator getAnimatedDraggingThread() {
        return animator;
    }

    public int getBufferStep() {
        return this.renderer.getBufferStep();
    }

    /**
     * Same as requestCaptureImage, but returns the shared capture bitmap, or null before the first
     * layout.
     */
    public Bitmap getCaptureImage() {
        if (this.captureCanvas != null) {
            this.draw(this.captureCanvas);
        }
        if (this.captureBitmap != null) {
            return this.captureBitmap;
        }
        return null;
    }

    public GeoPoint getCenterPoint() {
        return new GeoPoint(this.latitude, this.longitude);
    }

    /**
     * While a zoom pin is active, the pinned pixel acts as the center.
     */
    public int getCenterPointX() {
        if (this.zoomPinned) {
            return this.pinnedX;
        }
        return this.getWidth() / 2;
    }

    /**
     * The pinned pixel comes first. Otherwise the center is three quarters down for MAP_TYPE_1
     * (1200 in a 1600-pixel view), or halfway.
     */
    public int getCenterPointY() {
        if (this.zoomPinned) {
            return this.pinnedY;
        }
        if (this.mapPosition == MAP_TYPE_1) {
            return this.getHeight() * 3 / 4;
        }
        return this.getHeight() / 2;
    }

    public Bitmap getClusteringeIcon() {
        return this.clusteringIcon;
    }

    public Bitmap getDefaultIcon() {
        return this.defaultIcon;
    }

    public boolean getEnableClustering() {
        return this.enableClustering;
    }

    public boolean getIsCompass() {
        return this.compassMode;
    }

    /**
     * Requires the controller that setTrackingMode creates.
     */
    public boolean getIsTracking() {
        return this.trackingController.isTracking();
    }

    public double getLatitude() {
        return this.latitude;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<MapLayer> getLayers() {
        return this.layers;
    }

    /**
     * These are the coordinates under the screen corners. With rotation they are not a
     * north-aligned box.
     */
    public GeoPoint getLeftTopPoint() {
        return this.screenToGeoPoint(0.0f, 0.0f);
    }

    public GeoPoint getLocationPoint() {
        return new GeoPoint(this.locationLatitude, this.locationLongitude);
    }

    public double getLongitude() {
        return this.longitude;
    }

    public TileSource getMap() {
        return this.map;
    }

    /**
     * Needs the tile source that setInitMap loads.
     */
    public int getMaximumShownMapZoom() {
        return this.map.getMaxZoom();
    }

    public int getMinimumShownMapZoom() {
        return this.map.getMinZoom();
    }

    public GeoPoint getRightBottomPoint() {
        return this.screenToGeoPoint(this.getScreenWidth(), this.getScreenHeight());
    }

    public int getScreenHeight() {
        return this.getHeight();
    }

    public int getScreenWidth() {
        return this.getWidth();
    }

    public ArrayList<TileRenderer.SlideTile> getSlideTiles() {
        return this.slideTiles;
    }

    /**
     * 512 until a tile source is set.
     */
    public int getSourceTileSize() {
        int e = 512;
        if (this.map != null) {
            e = this.map.getTileSize();
        }
        return e;
    }

    /**
     * Pixel size of one tile at the current fractional zoom, from a base of 512 × xdpiScale.
     * Unlocked, a fraction below 0.5 scales by 1 + fraction and one of 0.5 or more by fraction / 2
     * + 0.5; at xdpiScale 1, zoom 15.3 gives 665.6 and 15.7 gives 435.2. While locked and zooming
     * in, it scales by 2 to the power of (zoom - whole lastZoom). Zooming out shrinks per level
     * and by 2^fraction - 1, never below 4.
     */
    public float getTileSize() {
        float n = this.xdpiScale * 512.0f;
        final float n2 = this.zoom - (int) this.zoom;
        if (n2 > 0.0f) {
            float n3;
            if (!this.isMapZoomLocked()) {
                if (n2 < 0.5) {
                    n3 = n2 + 1.0f;
                }
                else {
                    n3 = n2 / 2.0f + 0.5f;
                }
            }
            else {
                if (!(this.lastZoom <= this.getZoom())) {
                    final int n4 = (int) this.lastZoom - (int) this.zoom - 1;
                    if (n4 > 0) {
                        n /= (float) Math.pow(2.0, n4);
                    }
                    final float n5 = (float) Math.pow(2.0, this.zoom - (int) this.zoom) - 1.0f;
                    float n6;
                    if (n5 < 0.5) {
                        n6 = (float) (n * 0.5);
                    }
                    else {
                        n6 = n5 * n;
                    }
                    if (n6 < 4.0f) {
                        return 4.0f;
                    }
                    return n6;
                }
                n3 = (float) Math.pow(2.0, this.zoom - (int) this.lastZoom);
            }
            return n * n3;
        }
        return n;
    }

    public int getTileType() {
        return this.tileType;
    }

    public boolean getTrafficInfoActive() {
        return this.trafficActive;
    }

    public float getXTile() {
        return (float) this.projection.getTileX(this.getZoom(), this.longitude, this.latitude);
    }

    /**
     * Double versions of the center tile, used by scrollMapBy so that small steps are not lost to
     * float rounding.
     */
    public double getXTile_double() {
        return this.projection.getTileX(this.getZoom(), this.longitude, this.latitude);
    }

    public float getYTile() {
        return (float) this.projection.getTileY(this.getZoom(), this.longitude, this.latitude);
    }

    public double getYTile_double() {
        return this.projection.getTileY(this.getZoom(), this.longitude, this.latitude);
    }

    /**
     * Nearest whole zoom, used for tile lookups: 15.4 gives 15 and 15.5 gives 16.
     */
    protected int getZoom() {
        return Math.round(this.zoom);
    }

    /**
     * Rounds up: 15.1 gives 16, and whole values stay as they are.
     */
    public int getZoomLevel() {
        return (int) Math.ceil(this.zoom);
    }

    protected int getZoom_Up() {
        return (int) Math.ceil(this.zoom);
    }

    /**
     * Turns the pinch scale into a zoom change of 0.6 × log2(scale) from the start-of-pinch zoom,
     * so doubling the finger distance adds 0.6 levels. Changes of 0.02 or less are skipped, and
     * results out of range are clamped to the source's limits.
     */
    @Override
    public void onScale(final float n, final float n2) {
        this.scaling = true;
        if (!this.userScrollZoomEnable) {
            final float n3 = (float) (Math.log(n2) / Math.log(2.0) * 0.6) + this.lastZoom;
            if (Math.abs(n3 - this.zoom) > 0.02) {
                if (n3 <= this.getMaximumShownMapZoom() && n3 >= this.getMinimumShownMapZoom()) {
                    this.applyZoom(n3, false);
                }
                else if (n3 > this.getMaximumShownMapZoom()) {
                    this.applyZoom(this.getMaximumShownMapZoom(), false);
                }
                else {
                    this.applyZoom(this.getMinimumShownMapZoom(), false);
                }
            }
        }
    }

    public int getScreenXForLatitude(double n) {
        return this.projection.distanceToPixels(this.getZoom(), this.getLatitude(), this.getLongitude(), n, this.getTileSize(), this.getScreenWidth());
    }

    /**
     * Longitude comes first. Only the device location is stored; no redraw is requested.
     */
    public void setLocationPoint(final double locationLongitude, final double locationLatitude) {
        this.locationLongitude = locationLongitude;
        this.locationLatitude = locationLatitude;
    }

    /**
     * Scrolls by previous minus current position so the map follows the finger. Any drag also
     * stops location tracking.
     */
    @Override
    public void onDrag(final float n, final float n2, final float n3, final float n4, final boolean b) {
        this.scrollMapBy(n - n3, n2 - n4);
        if (this.trackingController != null && this.trackingController.isTracking()) {
            this.trackingController.stop();
        }
    }

    public HourAdapter getPathItem(final String s) {
        synchronized (this.pathOverlay.items) {
            return this.pathOverlay.items.get(s);
        }
    }

    /**
     * Casts the construction context to the long-press callback again. Returns false if it does
     * not implement it.
     */
    public boolean bindLongPressListener() {
        try {
            this.longClickCallback = (OnLongClickListenerCallback) this.context;
            return true;
        }
        catch (Exception ex) {
            return false;
        }
    }

    public void clearTileCache() {
        if (this.tileManager != null) {
            this.tileManager.clearCache();
        }
    }

    public PoiItem getPoiItem(final String s) {
        synchronized (this.poiOverlay.items) {
            return this.poiOverlay.items.get(s);
        }
    }

    /**
     * Sets the factory's base URL according to httpsMode, creates a tile source and gives it and
     * its projection to the renderer. From then on that source sets the zoom limits, the y origin
     * and the tile size.
     */
    public void reloadTileSource() {
        TileSource map;
        if (this.tileType == 2) {
            if (this.httpsMode) {
                TileSourceFactory.setBaseUrl(MapView2.sslTileUrl);
            }
            else {
                TileSourceFactory.setBaseUrl(MapView2.tileUrl);
            }
            map = TileSourceFactory.create();
            MapProjection.setTileStyle("anTileKoHd");
        }
        else {
            if (this.httpsMode) {
                TileSourceFactory.setBaseUrl(MapView2.sslTileUrl);
            }
            else {
                TileSourceFactory.setBaseUrl(MapView2.tileUrl);
            }
            map = TileSourceFactory.create();
            MapProjection.setTileStyle("anTileKoHd");
        }

        this.map = map;
        this.projection = map.getProjection();
        this.renderer.setTileSource(this.map, this.projection);
    }

    /**
     * Targets the next level above the rounded-up zoom, or floor + 1 when already at the top
     * level. 15.0 goes to 16, 15.3 to 17, and 18.3 with a maximum of 19 goes to 19. The animator
     * makes the change when one exists.
     */
    public void zoomIn() {
        if (!this.isMapZoomLocked()) {
            if (this.zoomPinned) {
                this.zoomPinned = this.isInZoomPosition();
            }
            if (this.zoom < this.getMaximumShownMapZoom()) {
                this.zoomDirection = MapView2.ZOOM_MODE_ONE;
                int zoomLevel;
                if (this.getZoomLevel() == this.getMaximumShownMapZoom()) {
                    zoomLevel = (int) (Math.floor(this.zoom) + 1.0);
                }
                else {
                    zoomLevel = this.getZoomLevel() + 1;
                }
                if (this.animator != null) {
                    this.getAnimatedDraggingThread().zoomTo(this.zoom, zoomLevel);
                }
                else {
                    this.zoom = zoomLevel;
                }
            }
        }
    }

    /**
     * Targets one below the rounded-up zoom: 15.3 goes to 15 and 15.0 to 14.
     */
    public void zoomOut() {
        if (!this.isMapZoomLocked()) {
            if (this.zoomPinned) {
                this.zoomPinned = this.isInZoomPosition();
            }
            if (this.zoom > this.getMinimumShownMapZoom()) {
                this.zoomDirection = MapView2.ZOOM_MODE_TWO;
                final int n = this.getZoomLevel() - 1;
                if (this.animator != null) {
                    this.getAnimatedDraggingThread().zoomTo(this.zoom, n);
                }
                else {
                    this.zoom = n;
                }
            }
        }
    }

    /**
     * Both limits are exclusive, so the top and bottom levels return false.
     */
    public boolean isZoomBetweenLimits() {
        return this.getZoomLevel() < this.getMaximumShownMapZoom() && this.getZoomLevel() > this.getMinimumShownMapZoom();
    }

    /**
     * Rotation-aware pixel x. The first argument goes where getTileX takes latitude and the second
     * where it takes longitude, and onSingleTapUp passes them that way. Tile coordinates are
     * rounded to four decimals before subtracting the center tile; Locale.US keeps the decimal
     * point parseable.
     */
    public int lonToScreenXFixed(final double n, final double n2) {
        final int centerPointX = this.getCenterPointX();
        float n3 = Float.parseFloat(String.format(Locale.US, "%.4f", this.projection.getTileX(this.getZoom(), n2, n))) - this.getXTile();
        float n4 = Float.parseFloat(String.format(Locale.US, "%.4f", this.projection.getTileY(this.getZoom(), n2, n))) - this.getYTile();
        if (this.map != null && this.map.getOrigin() <= 0) {
            n3 = this.tileOffsetX(n3, -n4);
        }
        else {
            n3 = this.tileOffsetX(n3, n4);
        }
        return (int) (n3 + centerPointX);
    }

    public void setPathIcons(final Bitmap bitmap, final Bitmap bitmap2) {
        this.routeOverlay.setPathIcons(bitmap, bitmap2);
    }

    /**
     * Rotation-aware pixel y, with the same argument order and rounding as lonToScreenXFixed.
     */
    public int lonToScreenYFixed(final double n, final double n2) {
        final int centerPointY = this.getCenterPointY();
        float n3 = Float.parseFloat(String.format(Locale.US, "%.4f", this.projection.getTileX(this.getZoom(), n2, n))) - this.getXTile();
        float n4 = Float.parseFloat(String.format(Locale.US, "%.4f", this.projection.getTileY(this.getZoom(), n2, n))) - this.getYTile();
        if (this.map != null && this.map.getOrigin() <= 0) {
            n3 = this.tileOffsetY(n3, -n4);
        }
        else {
            n3 = this.tileOffsetY(n3, n4);
        }
        return (int) (n3 + centerPointY);
    }

    public void setPoiIcons(final Bitmap bitmap, final Bitmap bitmap2, final Bitmap bitmap3) {
        this.routeOverlay.setPoiIcons(bitmap, bitmap2, bitmap3);
    }

    /**
     * Converts a pixel to a coordinate: the offset from the center pixel is rotated into tile
     * units and added to the center tile (subtracted on y when origin ≤ 0). The projection then
     * converts the result at the rounded zoom. The corner points and hit tests are built on this
     * method.
     */
    public GeoPoint screenToGeoPoint(final float n, final float n2) {
        final float n3 = n - this.getCenterPointX();
        final float n4 = n2 - this.getCenterPointY();
        final float pixelToTileY = this.pixelToTileY(n3, n4);
        final float pixelToTileX = this.pixelToTileX(n3, n4);
        double latitude;
        double longitude;
        if (this.map != null && this.map.getOrigin() <= 0) {
            latitude = this.projection.tileToLatitude(this.getZoom(), this.getXTile() + pixelToTileX, this.getYTile() - pixelToTileY);
            longitude = this.projection.tileToLongitude(this.getZoom(), this.getXTile() + pixelToTileX, this.getYTile() - pixelToTileY);
        }
        else {
            latitude = this.projection.tileToLatitude(this.getZoom(), this.getXTile() + pixelToTileX, this.getYTile() + pixelToTileY);
            longitude = this.projection.tileToLongitude(this.getZoom(), this.getXTile() + pixelToTileX, this.getYTile() + pixelToTileY);
        }
        return new GeoPoint(latitude, longitude);
    }

    /**
     * Stops any animation first so it cannot overwrite the new center. Latitude comes first.
     */
    public void moveCenterAndRefresh(final double latitude, final double longitude) {
        this.animator.stop();
        this.latitude = latitude;
        this.longitude = longitude;
        this.postInvalidate();
    }

    @Override
    protected int[] onCreateDrawableState(final int n) {
        this.setBackgroundColor(-3355444);
        return super.onCreateDrawableState(n);
    }

    /**
     * Releases what this view set up: it stops the loader, destroys overlays, stops the animator
     * and tracking, clears the tile cache, and recycles bitmaps. It also removes pending scroll
     * messages, unregisters the sensors and screen receiver, and drops the context. An
     * IllegalArgumentException, as from unregistering a receiver that is not registered, ends the
     * cleanup quietly.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (this.imageLoader != null) {
                this.imageLoader.shutdown();
                this.imageLoader = null;
            }
            synchronized (this.overlays) {
                if (this.overlays.size() > 0) {
                    for (int i = 0; i < this.overlays.size(); ++i) {
                        this.overlays.get(i).destroy();
                    }
                    this.overlays.clear();
                }
            }
            if (this.animator != null) {
                this.animator.stop();
                this.animator = null;
            }
            if (this.trackingController != null && this.trackingController.isTracking()) {
                this.trackingController.stop();
                this.trackingController = null;
            }
            if (this.tileManager != null) {
                this.tileManager.clearCache();
            }
            if (this.landscapeBitmap != null) {
                this.landscapeBitmap.recycle();
                this.landscapeBitmap = null;
            }
            if (this.portraitBitmap != null) {
                this.portraitBitmap.recycle();
                this.portraitBitmap = null;
            }
            if (this.captureBitmap != null) {
                this.captureBitmap.recycle();
                this.defaultIcon.recycle();
                this.clusteringIcon.recycle();
                this.poweredByBitmap.recycle();
                this.captureCanvas = null;
                this.defaultIcon = null;
                this.poweredByBitmap = null;
                this.clusteringIcon = null;
                this.captureBitmap = null;
            }
            if (this.emptyTile != null) {
                this.emptyTile.recycle();
            }
            if (this.handler.hasMessages(1)) {
                this.handler.removeMessages(1);
            }
            if (this.imageView != null) {
                recycleImageView(this.imageView);
                this.imageView = null;
            }
            this.sensorManager.unregisterListener(this);
            if (this.screenReceiver != null) {
                this.context.unregisterReceiver(this.screenReceiver);
                this.screenReceiver = null;
            }
            this.context = null;
        }
        catch (IllegalArgumentException ex) {}
    }

    /**
     * Animates toward the tapped coordinate one level above the rounded zoom. At the top level
     * nothing happens, but the event is still consumed.
     */
    @Override
    public boolean onDoubleTap(final MotionEvent motionEvent) {
        if (this.userScrollZoomEnable) {
            return false;
        }
        if (this.getZoomLevel() < this.map.getMaxZoom()) {
            if (this.zoomPinned) {
                this.zoomPinned = this.isInZoomPosition();
            }
            final GeoPoint screenToGeoPoint = this.screenToGeoPoint(motionEvent.getX(), motionEvent.getY());
            this.getAnimatedDraggingThread().animateTo(this.getLatitude(), this.getLongitude(), screenToGeoPoint.getLatitude(), screenToGeoPoint.getLongitude(), this.getZoom(), this.getZoom() + 1, (int) this.getTileSize(), this.getRotateData(), true);
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(final MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDown(final MotionEvent motionEvent) {
        return false;
    }

    /**
     * Draws only when isAppInForeground returns false and the screen is on. A draw snapshots the
     * center, zoom, rotation, pivot and tile size under drawLock, so a fling step cannot change
     * them mid-frame. The renderer then draws the tiles, followed by the overlays and the logo.
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        if (!this.isAppInForeground(this.context) && !this.screenOff) {
            if (this.drawState == 1) {
                this.postInvalidate();
                this.drawState = 2;
            }
            else {
                this.drawState = 0;
            }
            this.renderer.setScreenSize(this.getScreenWidth(), this.getScreenHeight());
            synchronized (this.drawLock) {
                final TileRenderer.DrawState drawState = new TileRenderer.DrawState();
                drawState.latitude = this.latitude;
                drawState.longitude = this.longitude;
                drawState.zoom = this.getZoom();
                drawState.zoomDirection = this.zoomDirection;
                drawState.rotation = this.rotation;
                drawState.scaling = this.isMapZoomLocked();
                drawState.zoomFlag = this.zoomFlag;
                drawState.lastZoom = this.lastZoom;
                drawState.centerX = this.getCenterPointX();
                drawState.centerY = this.getCenterPointY();
                drawState.tileSize = this.getTileSize();
                drawState.sourceTileSize = this.getSourceTileSize();
                drawState.slideMode = this.slideMode;
                this.drawOverlays(canvas, this.renderer.draw(canvas, drawState), false);
                this.drawLogo(canvas);
                return;
            }
        }
        // not visible yet: keep requesting redraws until drawing is possible
        this.drawState = 1;
        this.postInvalidate();
    }

    /**
     * Turns a fast fling into a series of scrollMapBy steps on a background thread. Nothing
     * happens while scroll animation is off, after a second pointer went down, or when both
     * velocities are below FLING_THRESHOLD; a running fling is cancelled first. The step count is
     * flingDuration, multiplied when speed passes 10000, so 25000 doubles it.
     */
    @Override
    public boolean onFling(final MotionEvent motionEvent, final MotionEvent motionEvent2, float x, float y) {
        if (!this.scrollAnimated) {
            return true;
        }
        final float n = (motionEvent.getX() - motionEvent2.getX()) / MapView2.scrollDivisor;
        final float n2 = (motionEvent.getY() - motionEvent2.getY()) / MapView2.scrollDivisor;
        final float abs = Math.abs(x);
        final float abs2 = Math.abs(y);
        final float max = Math.max(abs, abs2);
        int n3 = MapView2.flingDuration;
        if (max > 10000.0f) {
            n3 *= (int) (max / 10000.0f);
        }
        if (this.pointerDown) {
            return true;
        }
        if (abs < MapView2.FLING_THRESHOLD && abs2 < MapView2.FLING_THRESHOLD) {
            return true;
        }
        if (this.flingThread != null && this.flingThread.isAlive()) {
            this.flingCancelled = true;
            this.flingThread.interrupt();
        }
        // follow the direction of the last move
        x = n;
        // The step is the start-to-end distance divided by scrollDivisor, with its sign flipped to
        // match the last move's direction.
        if (this.velocityX > 0.0f && n < 0.0f || this.velocityX < 0.0f && n > 0.0f) {
            x = (float) (n * -1.0);
        }
        y = n2;
        if (this.velocityY > 0.0f && n2 < 0.0f || this.velocityY < 0.0f && n2 > 0.0f) {
            y = (float) (n2 * -1.0);
        }
        float n4 = x;
        // scrollDivisor / 2 is integer division, so 5 gives 2 and 8 gives 4. The velocity-based
        // step replaces the distance-based one when it is larger.
        if (Math.abs(this.velocityX / (MapView2.scrollDivisor / 2)) > Math.abs(x)) {
            n4 = this.velocityX / (MapView2.scrollDivisor / 2);
        }
        float n5 = y;
        if (Math.abs(this.velocityY / (MapView2.scrollDivisor / 2)) > Math.abs(y)) {
            n5 = this.velocityY / (MapView2.scrollDivisor / 2);
        }
        this.flinging = true;
        this.flingThread = null;
        this.flingCancelled = false;
        final int n6 = n3;
        final float n7 = n4;
        final float n8 = n5;
        (this.flingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                int i;
                // Steps run at full size while the remaining fraction is at least 0.7, then shrink
                // with it. With 40 steps, the first 13 are full and step 40 is 1/40 of full.
                for (i = 1; !MapView2.this.flingCancelled && i <= n6; ++i) {
                    final long currentTimeMillis = System.currentTimeMillis();
                    final float ratio = (float) (n6 - (i - 1)) / n6;
                    if (ratio < 0.7) {
                        MapView2.this.scrollMapBy(n7 * ratio, n8 * ratio);
                    }
                    else {
                        MapView2.this.scrollMapBy(n7, n8);
                    }
                    // Each step waits about 10 ms minus the time the step took, plus up to 10 ms
                    // more toward the end, so the motion slows as it finishes.
                    final float n3 = 10L - (System.currentTimeMillis() - currentTimeMillis);
                    final float n4 = (float) i;
                    try {
                        final long delay = (long) (n3 + n4 / n6 * 10.0f);
                        if (delay >= 0L) {
                            Thread.sleep(delay);
                        }
                    }
                    catch (InterruptedException ex) {}
                }
                // Only a fling that ran to the end reports. If the finger lifted at least 400 ms
                // ago, it calls the scroll-end listener and re-pins; traffic is refreshed only
                // after 700 ms.
                if (i > n6) {
                    MapView2.this.flinging = false;
                    if (MapView2.this.lastTouchUpTime != 0L && System.currentTimeMillis() - MapView2.this.lastTouchUpTime >= 400L) {
                        if (MapView2.this.disableScrollListener != null) {
                            MapView2.this.disableScrollListener.onDisableScroll(MapView2.this.getZoomLevel(), MapView2.this.getCenterPoint());
                        }
                        if (MapView2.this.zoomPinned) {
                            MapView2.this.updateCenterFromDragStart();
                        }
                        if (System.currentTimeMillis() - MapView2.this.lastTouchUpTime >= 700L) {
                            MapView2.this.requestTrafficInfo();
                        }
                    }
                }
            }
        })).start();
        return true;
    }

    /**
     * On the first changed layout it sets up the GL renderer and the buffer level. Then, for a
     * non-empty size, it keeps one capture bitmap per orientation, counting width < height as
     * portrait. A size change rescales that orientation's bitmap, or creates it, and the capture
     * canvas and bitmap switch to that pair.
     */
    @Override
    protected void onLayout(final boolean b, final int n, final int n2, final int n3, final int n4) {
        if (!b) {
            return;
        }
        if (!this.sizeInitialized) {
            this.sizeInitialized = true;
            this.initRenderer();
            this.computeMaxZoomForSize(n3, n4);
            this.postInvalidate();
        }
        if (n3 <= 0 || n4 <= 0) {
            return;
        }

        if (n3 < n4) {
            if (this.portraitWidth != n3 || this.portraitHeight != n4) {
                if (this.portraitBitmap != null) {
                    this.portraitBitmap = Bitmap.createScaledBitmap(this.portraitBitmap, n3, n4, true);
                } else {
                    this.portraitBitmap = Bitmap.createBitmap(n3, n4, Bitmap.Config.ARGB_8888);
                }
                this.portraitCanvas = new Canvas(this.portraitBitmap);
            }
            if (this.portraitBitmap != null) {
                this.portraitCanvas.save();
                this.captureCanvas = this.portraitCanvas;
                this.captureBitmap = this.portraitBitmap;
            }
            this.portraitWidth = n3;
            this.portraitHeight = n4;
        } else {
            if (this.landscapeWidth != n3 || this.landscapeHeight != n4) {
                if (this.landscapeBitmap != null) {
                    this.landscapeBitmap = Bitmap.createScaledBitmap(landscapeBitmap, n3, n4, true);
                } else {
                    this.landscapeBitmap = Bitmap.createBitmap(n3, n4, Bitmap.Config.ARGB_8888);
                }
                this.landscapeCanvas = new Canvas(this.landscapeBitmap);
            }

            if (this.landscapeBitmap != null) {
                this.landscapeCanvas.save();
                this.captureCanvas = this.landscapeCanvas;
                this.captureBitmap = this.landscapeBitmap;
            }
            this.landscapeWidth = n3;
            this.landscapeHeight = n4;
        }

        this.postInvalidate();
    }

    /**
     * Reports the balloon items and lines under the finger and its coordinate, unless a pinch is
     * in progress.
     */
    @Override
    public void onLongPress(final MotionEvent motionEvent) {
        final PointF pt = new PointF(motionEvent.getX(), motionEvent.getY());
        final GeoPoint screenToGeoPoint = this.screenToGeoPoint(pt.x, pt.y);
        if (this.longClickCallback != null && !this.gestureHelper.isScaling()) {
            this.longClickCallback.onLongClick(this.balloonOverlay.getItemsAt(pt), this.lineOverlay.getItemsAt(pt), screenToGeoPoint);
        }
    }

    /**
     * Modes are compared by value: Integer.MIN_VALUE is AT_MOST, 0 is UNSPECIFIED and 1073741824
     * is EXACTLY. An AT_MOST width takes the given size, while an AT_MOST height takes the largest
     * size seen so far, so 1800 followed by 1000 stays 1800. EXACTLY takes the size, and
     * UNSPECIFIED keeps the spec value, which then equals its size.
     */
    @Override
    protected void onMeasure(final int n, final int n2) {
        super.onMeasure(n, n2);
        int height = n2;
        final int mode = View.MeasureSpec.getMode(n2);
        if (mode != Integer.MIN_VALUE) {
            if (mode != 0) {
                if (mode != 1073741824) {
                    height = 0;
                }
                else {
                    height = View.MeasureSpec.getSize(n2);
                }
            }
        }
        else if (this.maxMeasuredHeight <= View.MeasureSpec.getSize(n2)) {
            height = View.MeasureSpec.getSize(n2);
            this.maxMeasuredHeight = height;
        }
        else {
            height = this.maxMeasuredHeight;
        }
        int width = n;
        final int mode2 = View.MeasureSpec.getMode(n);
        if (mode2 != Integer.MIN_VALUE) {
            if (mode2 != 0) {
                if (mode2 != 1073741824) {
                    width = 0;
                }
                else {
                    width = View.MeasureSpec.getSize(n);
                }
            }
        }
        else {
            width = View.MeasureSpec.getSize(n);
        }
        this.setMeasuredDimension(width, height);
    }

    /**
     * Drags only with a single finger down and no pinch. The previous point is rebuilt as the
     * current position plus the scroll distance.
     */
    @Override
    public boolean onScroll(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float n, final float n2) {
        if (!this.gestureHelper.isScaling() && this.touchState == MapView2.TOUCH_DOWN && !this.userScrollZoomEnable) {
            this.onDrag(motionEvent2.getX() + n, motionEvent2.getY() + n2, motionEvent2.getX(), motionEvent2.getY(), true);
        }
        return true;
    }

    /**
     * Applies the compass heading: the map turns to minus the azimuth only when the heading moved
     * by more than rotateValue. If the gravity reading changed, the threshold resets to
     * ROTATE_MIN; otherwise it rises to the difference + 1 while that is below ROTATE_MAX. A
     * 15-degree move with threshold 10 rotates and raises the threshold to 16.
     */
    @Override
    public void onSensorChanged(final SensorEvent sensorEvent) {
        if (this.compassMode) {
            final float azimuth = this.computeAzimuth(sensorEvent.sensor.getType(), sensorEvent.values);
            if (azimuth != -1.0f) {
                if (this.getAngleDifference(this.lastAzimuth, azimuth) > this.rotateValue) {
                    this.setRotate(-azimuth);
                    if (this.hasSensorRotationChanged()) {
                        this.rotateValue = MapView2.ROTATE_MIN;
                    }
                    else {
                        final float angleDifference = this.getAngleDifference(this.lastAzimuth, azimuth);
                        if (angleDifference < MapView2.ROTATE_MAX && angleDifference > this.rotateValue) {
                            this.rotateValue = (int) angleDifference + 1;
                        }
                    }
                    this.lastAzimuth = azimuth;
                }
                this.lastOrientation = this.gravity;
            }
        }
    }

    /**
     * Finishes a tap that arrived while scaling was still set. onSingleTapUp deferred it through
     * pendingTap, and here the balloon layer receives it.
     */
    @Override
    public boolean onSingleTapConfirmed(final MotionEvent motionEvent) {
        if (!this.pendingTap) {
            return false;
        }
        if (this.pendingTap) {
            this.balloonOverlay.onSingleTap(new PointF(motionEvent.getX(), motionEvent.getY()));
            this.pendingTap = false;
        }
        return false;
    }

    /**
     * Unless a second finger was involved, each tap asks for a reverse label at the tapped
     * coordinate. A tap while scaling is deferred. Otherwise the balloon layer gets the tap and
     * markers are tested newest first: a shown callout containing the point fires the marker
     * listener, or else the first icon box containing it gets onTap and the other callouts close.
     * Every tap that is not deferred returns true, hit or not.
     */
    @Override
    public boolean onSingleTapUp(final MotionEvent motionEvent) {
        if (this.touchState != MapView2.TOUCH_POINTER && this.reverseLabelListener != null) {
            MapApiClient.requestReverseLabel(this.screenToGeoPoint(motionEvent.getX(), motionEvent.getY()), this.getZoomLevel(), new MapApiClient.ReverseLabelCallback() {
                @Override
                public void onReverseLabel(final ReverseLabel label) {
                    MapView2.this.reverseLabelListener.onReverseLabel(label);
                }
            });
        }
        if (this.scaling) {
            this.scaling = false;
            this.pendingTap = true;
            return false;
        }
        if (!this.scaling) {
            this.pendingTap = false;
            final PointF pt = new PointF(motionEvent.getX(), motionEvent.getY());
            this.balloonOverlay.onSingleTap(pt);
            final int x = (int) motionEvent.getX();
            final int y = (int) motionEvent.getY();
            synchronized (this.markers) {
                final ArrayList<String> clickOverlay = new ArrayList<>(this.markers.keySet());
                // a tap on a shown callout wins over a tap on a marker icon
                for (int i = clickOverlay.size() - 1; i > -1; --i) {
                    final MarkerOverlay marker = (MarkerOverlay) this.markers.get(clickOverlay.get(i));
                    if (marker.isCalloutVisible() && marker.getCalloutRect() != null && marker.getCalloutRect().contains(x, y)) {
                        if (this.markerClickListener != null) {
                            this.markerClickListener.onMarkerClick(marker.getId(), marker);
                        }
                        return true;
                    }
                }
                // The icon box hangs from the marker's pixel, offset by anchor × size, with 0
                // meaning half. A 40 × 60 icon anchored at 0.5, 1.0 spans 20 pixels either side
                // and 60 pixels above the point.
                for (int j = clickOverlay.size() - 1; j > -1; --j) {
                    final MarkerOverlay marker = (MarkerOverlay) this.markers.get(clickOverlay.get(j));
                    if (marker != null && marker.getIcon() != null) {
                        final int width = this.lonToScreenXFixed(marker.getPosition().getLatitude(), marker.getPosition().getLongitude());
                        final int height = this.lonToScreenYFixed(marker.getPosition().getLatitude(), marker.getPosition().getLongitude());
                        final float k = marker.getAnchorX();
                        final float l = marker.getAnchorY();
                        final int width2 = marker.getIcon().getWidth();
                        final int height2 = marker.getIcon().getHeight();
                        int n2 = (int) (k * width2);
                        int n3 = (int) (l * height2);
                        if (n2 == 0) {
                            n2 = width2 / 2;
                        }
                        if (n3 == 0) {
                            n3 = height2 / 2;
                        }
                        final int n4 = width - n2;
                        final int n5 = height - n3;
                        if (n4 <= x && n5 <= y && x <= width2 + n4 && y <= height2 + n5) {
                            this.markers.get(clickOverlay.get(j)).onTap(pt, this);
                            for (int m = 0; m < clickOverlay.size(); ++m) {
                                final MarkerOverlay other = (MarkerOverlay) this.markers.get(clickOverlay.get(m));
                                if (!marker.getId().equals(other.getId()) && other.isCalloutVisible()) {
                                    other.setCalloutVisible(false);
                                }
                            }
                            this.postInvalidate();
                            return true;
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles a finished tile request, keyed as zoom_x_y.png, such as 15_100_200.png. A cancelled
     * request clears the whole cache, and a failed one is retried up to five times. While rotated,
     * every tile triggers a redraw and tiles with source 0 are saved. Unrotated, only tiles at the
     * rounded current zoom count: a null bitmap is retried, and tiles with source 0 are saved and
     * cached, and their key leaves pendingTiles.
     */
    public void onTileLoaded(final TileLoader.Request tile) {
        if (tile == null) {
            return;
        }

        final String s = tile.zoom + "_" + tile.x + "_" + tile.y + ".png";
        if (tile.cancelled) {
            if (this.tileManager != null) {
                this.tileManager.clearCache();
            }
        }
        else if (tile.failed) {
            if (tile.retryCount < 5) {
                tile.retryCount++;
                this.tileManager.loader.retry(tile);
            }
        }
        else if (this.rotation != 0.0f) {
            if (tile.bitmap != null && tile.source == 0) {
                this.tileManager.saveTile(s, tile.bitmap);
            }
            this.postInvalidate();
        }
        else if (tile.zoom == this.getZoom()) {
            if (tile.bitmap == null) {
                if (tile.retryCount < 5) {
                    tile.retryCount++;
                    this.tileManager.loader.retry(tile);
                }
                return;
            }
            if (tile.source == 0) {
                this.tileManager.saveTile(s, tile.bitmap);
            }
            if (this.pendingTiles.size() > 0 && this.pendingTiles.contains(s)) {
                this.pendingTiles.remove(s);
            }
            if (tile.source == 0) {
                this.tileManager.putTile(s, tile.bitmap);
            }
            this.postInvalidate();
        }
    }

    /**
     * Tracks what the detectors do not; action codes 0, 1, 2, 5 and 6 are down, up, move, pointer
     * down and pointer up. Down cancels a fling and stops the parent intercepting. Up reports the
     * scroll end, after 400 ms when scroll animation is on, and gives the final position to the
     * renderer. Move records velocity and two-finger rotation. The multi-touch helper sees each
     * event first, then the gesture detector if the helper did not consume it.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        switch (motionEvent.getAction() & 0xFF) {
            case 0: {
                pointerDown = false;
                touchState = TOUCH_DOWN;
                final PointF pt = new PointF(motionEvent.getX(), motionEvent.getY());
                final GeoPoint screenToGeoPoint = screenToGeoPoint(pt.x, pt.y);
                if (mapClickListener != null) {
                    mapClickListener.onTouchDown(balloonOverlay.getItemsAt(pt), lineOverlay.getItemsAt(pt),
                            screenToGeoPoint, pt);
                }
                if (!userScrollZoomEnable) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (flingThread != null && flingThread.isAlive()) {
                    flingCancelled = true;
                    flingThread.interrupt();
                    flinging = false;
                }
                break;
            }
            case 1: {
                // Lifting a single finger ends compass mode unless continueCompass is set.
                if (touchState != TOUCH_POINTER && compassMode && !continueCompass) {
                    compassMode = false;
                    setRotate(0.0f);
                }
                touchState = TOUCH_NONE;
                final PointF pt = new PointF(motionEvent.getX(), motionEvent.getY());
                final GeoPoint screenToGeoPoint = screenToGeoPoint(pt.x, pt.y);
                if (mapClickListener != null) {
                    mapClickListener.onTouchUp(balloonOverlay.getItemsAt(pt),
                            lineOverlay.getItemsAt(pt), screenToGeoPoint, pt);
                }
                if (scrollAnimated) {
                    // report the final position once a possible fling has settled
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(400L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (!flinging && lastTouchUpTime != 0L && System.currentTimeMillis() - lastTouchUpTime >= 400L) {
                                if (disableScrollListener != null) {
                                    disableScrollListener.onDisableScroll(getZoomLevel(), getCenterPoint());
                                }
                                if (System.currentTimeMillis() - lastTouchUpTime >= 400L) {
                                    requestTrafficInfo();
                                }
                            }
                        }
                    }).start();
                    // The thread reads this only after sleeping 400 ms, so setting it after start
                    // is early enough.
                    lastTouchUpTime = System.currentTimeMillis();
                } else {
                    if (disableScrollListener != null) {
                        disableScrollListener.onDisableScroll(getZoomLevel(), getCenterPoint());
                    }
                    requestTrafficInfo();
                }
                if (zoomPinned && (lastTouchLon != longitude || lastTouchLat != latitude)) {
                    updateCenterFromDragStart();
                }
                if (!userScrollZoomEnable) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                renderer.onMoveEnd(longitude, latitude, getZoom());
                // Zeroed so that the first move of the next gesture produces no velocity.
                lastTouchX = 0.0f;
                lastTouchY = 0.0f;
                break;
            }
            case 2: {
                if (lastTouchX != 0.0f || lastTouchY != 0.0f) {
                    velocityX = lastTouchX - motionEvent.getX();
                    velocityY = lastTouchY - motionEvent.getY();
                }
                lastTouchX = motionEvent.getX();
                lastTouchY = motionEvent.getY();
                if (enableScrollListener != null) {
                    enableScrollListener.onEnableScroll(getZoomLevel(), getCenterPoint());
                }
                if (rotateEnable && motionEvent.getPointerCount() == 2) {
                    this.pinchAngle = getPointerAngle(motionEvent);
                    // Rotation is the total from finished pinches plus how far this pinch's angle
                    // has turned since its second finger went down.
                    applyRotation(this.rotationOffset + (this.pinchAngle - this.pinchStartAngle));
                }
                break;
            }
            case 5: {
                pointerDown = true;
                touchState = TOUCH_POINTER;
                if (zoomPinned && (zoomPinned = isInZoomPosition())
                        && (lastTouchLon != longitude || lastTouchLat != latitude)) {
                    updateCenterFromDragStart();
                }
                if (rotateEnable && motionEvent.getPointerCount() == 2) {
                    pinchStartAngle = getPointerAngle(motionEvent);
                }
                break;
            }
            case 6: {
                pointerDown = true;
                touchState = TOUCH_POINTER;
                if (rotateEnable && motionEvent.getPointerCount() == 2) {
                    // Banks this pinch's rotation when a finger lifts, so the next pinch continues
                    // from it.
                    rotationOffset += pinchAngle - pinchStartAngle;
                }
                break;
            }
        }
        // Only an exact ACTION_DOWN stops the animator and resets the zoom direction.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.animator != null) {
                this.animator.stop();
            }
            this.zoomDirection = -1;
        }
        if (!this.gestureHelper.onTouchEvent(motionEvent)) {
            this.gestureDetector.onTouchEvent(motionEvent);
        }
        return true;
    }

    public float getTileXForZoom(int z) {
        return (float) projection.getTileX(z, longitude, latitude);
    }

    /**
     * Pins zooming to (lon, lat) when that point is on screen. The pin pixel is where it appears
     * now and the center becomes that coordinate, so nothing moves until the next zoom. A target
     * off screen clears the pin and logs a warning.
     */
    public void setZoomPosition(double lon, double lat) {
        zoomTargetLon = lon;
        zoomTargetLat = lat;
        if (isInZoomPosition()) {
            pinnedX = lonToScreenX(zoomTargetLon, zoomTargetLat);
            pinnedY = lonToScreenY(zoomTargetLon, zoomTargetLat);
            longitude = zoomTargetLon;
            latitude = zoomTargetLat;
            zoomPinned = true;
            return;
        }
        zoomPinned = false;
        Log.w("MapViewLog",
                "setZoomPosition \ud568\uc218\uc758 \uc88c\ud45c\uac00 \ud654\uba74\uc5d0 \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.");
    }

    public float getTileYForZoom(int z) {
        return (float) projection.getTileY(z, longitude, latitude);
    }

    /**
     * Flips the callout and re-adds the marker under its own id. That moves it to the end of the
     * order, so it is drawn on top and tested first for taps.
     */
    public void toggleMarkerVisibility(String s) {
        synchronized (markers) {
            if (markers.size() > 0) {
                MarkerOverlay markerCircle = (MarkerOverlay) markers.get(s);
                if (markerCircle != null) {
                    removeMarkerItem(s);
                    markerCircle.setCalloutVisible(!markerCircle.isCalloutVisible());
                    addBalloonItem(markerCircle.getId(), markerCircle);
                    postInvalidate();
                }
            }
        }
    }

    /**
     * Centers on the midpoint of the path's bounding box without animation. It then takes the
     * highest zoom where both sides fit, using the same 30-per-tile rule doubled per level as
     * computeBoundsZoomInfo; if no level fits, the zoom stays as it was.
     */
    public void fitPathToView(HourAdapter path) {
        int step = 0;
        double minLat = 99999999.0;
        double minLon = 99999999.0;
        double maxLat = 0.0;
        double maxLon = 0.0;
        for (int i = 0; i < path.getPoints().size(); i++) {
            if (minLat > ((GeoPoint) path.getPoints().get(i)).getLatitude()) {
                minLat = ((GeoPoint) path.getPoints().get(i)).getLatitude();
            }
            if (maxLat < ((GeoPoint) path.getPoints().get(i)).getLatitude()) {
                maxLat = ((GeoPoint) path.getPoints().get(i)).getLatitude();
            }
            if (maxLon < ((GeoPoint) path.getPoints().get(i)).getLongitude()) {
                maxLon = ((GeoPoint) path.getPoints().get(i)).getLongitude();
            }
            if (minLon > ((GeoPoint) path.getPoints().get(i)).getLongitude()) {
                minLon = ((GeoPoint) path.getPoints().get(i)).getLongitude();
            }
        }
        setCenterAnimated((minLon + maxLon) / 2.0, (minLat + maxLat) / 2.0, false);

        float margin = this.densityScale * 5.0f;
        double verticalDistance = MapProjection.distanceBetween(minLat, minLon, maxLat, minLon) + margin;
        double horizontalDistance = MapProjection.distanceBetween(minLat, minLon, minLat, maxLon) + margin;
        float tileWidth = this.xdpiScale * 256.0f;
        double width = Math.round(getWidth() / tileWidth);
        double height = Math.round(getHeight() / tileWidth);
        double widthLimit = width * 30.0;
        double heightLimit = height * 30.0;
        for (int zoomLevel = getMaximumShownMapZoom(); zoomLevel >= getMinimumShownMapZoom(); zoomLevel--) {
            double scale = Math.pow(2.0, step);
            step++;
            if (verticalDistance < scale * heightLimit && horizontalDistance < scale * widthLimit) {
                setZoom(zoomLevel);
                break;
            }
        }
        postInvalidate();
    }

    /**
     * On a new thread, sends a GET to a fixed HTTPS address. On status 200 it reads one chunk of
     * up to 4096 characters and passes it to handleCoordinateResponse, so that method runs on this
     * thread. Any other status logs the error body, and exceptions are printed.
     */
    public void fetchRemoteConfig() {
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStreamReader isr = null;
                try {
                    conn = (HttpURLConnection) new URL("https://data.example/test.json").openConnection();
                    conn.setRequestMethod("GET");

                    if (conn.getResponseCode() == 200) {
                        Log.e("httpsTest", "success connect");

                        isr = new InputStreamReader(conn.getInputStream());
                        char[] buf = new char[4096];
                        int readLen = isr.read(buf);
                        String payload = new String(buf, 0, readLen);
                        handleCoordinateResponse(payload);
                    } else {
                        isr = new InputStreamReader(conn.getErrorStream());
                        char[] buf = new char[4096];
                        int readLen = isr.read(buf);
                        Log.e("httpsTest", "fail connect + " + new String(buf, 0, readLen));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (isr != null) {
                            isr.close();
                        }
                        if (conn != null) {
                            conn.disconnect();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    public void setBufferStep(int n) {
        this.renderer.setBufferStep(n);
    }

    public void setClusteringIcon(final Bitmap clusteringIcon) {
        this.clusteringIcon = clusteringIcon;
    }

    /**
     * Turning on registers for accelerometer and magnetic field at rate 2 (SENSOR_DELAY_UI), and
     * only when both sensors exist. Turning off unregisters each one and asks setRotate to go back
     * to 0. The cache mode is reset to its default either way.
     */
    public void setCompassMode(final boolean compassMode) {
        this.compassMode = compassMode;
        if (compassMode) {
            this.tileManager.cacheMode = this.tileManager.defaultCacheMode;
            final Sensor defaultSensor = this.sensorManager.getDefaultSensor(1);
            final Sensor defaultSensor2 = this.sensorManager.getDefaultSensor(2);
            if (defaultSensor != null && defaultSensor2 != null) {
                this.sensorManager.registerListener(this, defaultSensor, 2);
                this.sensorManager.registerListener(this, defaultSensor2, 2);
            }
            this.orientation = this.getResources().getConfiguration().orientation;
        }
        else {
            this.tileManager.cacheMode = this.tileManager.defaultCacheMode;
            final Sensor defaultSensor = this.sensorManager.getDefaultSensor(1);
            final Sensor defaultSensor2 = this.sensorManager.getDefaultSensor(2);
            if (defaultSensor != null) {
                this.sensorManager.unregisterListener(this, defaultSensor);
            }
            if (defaultSensor2 != null) {
                this.sensorManager.unregisterListener(this, defaultSensor2);
            }
            this.setRotate(0.0f);
        }
    }

    /**
     * true keeps compass mode across touch-ups and switches it on. false unregisters the sensors
     * but, unlike setCompassMode(false), leaves the map at its current rotation.
     */
    public void setCompassModeFix(final boolean continueContinueCompassMode) {
        this.setContinueCompassMode(continueContinueCompassMode);
        if (continueContinueCompassMode) {
            this.setCompassMode(true);
        }
        else {
            this.tileManager.cacheMode = this.tileManager.defaultCacheMode;
            final Sensor defaultSensor = this.sensorManager.getDefaultSensor(1);
            final Sensor defaultSensor2 = this.sensorManager.getDefaultSensor(2);
            if (defaultSensor != null) {
                this.sensorManager.unregisterListener(this, defaultSensor);
            }
            if (defaultSensor2 != null) {
                this.sensorManager.unregisterListener(this, defaultSensor2);
            }
            this.compassMode = false;
        }
    }

    public void setContinueCompassMode(final boolean continueCompass) {
        this.continueCompass = continueCompass;
    }

    public void setDefaultIcon(final Bitmap defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public void setEnableClustering(final boolean enableClustering) {
        this.enableClustering = enableClustering;
    }

    /**
     * Forces tile type 2, clears the tile cache and reloads the source, so tiles then come from
     * the base URL for the chosen scheme. Choosing HTTP on API 28 or later also logs a warning.
     */
    public void setHttpsMode(boolean z) {
        this.httpsMode = z;
        if (Build.VERSION.SDK_INT >= 28 && !z) {
            Log.w("MapViewLog", "Android API 28 \uc774\uc0c1 \ub2e8\ub9d0\uae30\uc5d0\uc11c Http \ud1b5\uc2e0\uc744 \uc0ac\uc6a9\ud558\uba74 \uc9c0\ub3c4\uac00 \ud45c\ucd9c\ub418\uc9c0 \uc54a\uc744 \uc218 \uc788\uc2b5\ub2c8\ub2e4.");
        }
        MapProjection.setTileStyle("anTileKoHd");
        tileType = 2;
        tileManager.setTileType(2);
        tileManager.clearCache();
        reloadTileSource();
        postInvalidate();
    }

    public void setIcon(final Bitmap n) {
        this.iconOverlay.setIcon(n);
    }

    public void setIconVisibility(final boolean k) {
        if (k) {
            this.iconOverlay.iconVisible = true;
            this.postInvalidate();
        }
        else {
            this.iconOverlay.iconVisible = false;
            this.postInvalidate();
        }
    }

    public void setLanguage(final int n) {
        this.language = n;
    }

    public void setMapPosition(final int mapPosition) {
        this.mapPosition = mapPosition;
    }

    public void setMapType(final int mapType) {
        this.mapType = mapType;
    }

    public void setMarkerRotate(final boolean b) {
        this.balloonOverlay.setMarkerRotate(b);
    }

    public void setOnApiKeyListener(final ApiKeyListener apiKeyListener) {
        this.apiKeyListener = apiKeyListener;
    }

    public void setOnCalloutRightButtonClickListener(final OnCalloutRightButtonClickListener calloutRightButtonListener) {
        this.calloutRightButtonListener = calloutRightButtonListener;
    }

    public void setOnClickListenerCallBack(final OnMapClickListener mapClickListener) {
        this.mapClickListener = mapClickListener;
    }

    public void setOnClickReverseLabelListener(final OnReverseLabelClickListener reverseLabelListener) {
        this.reverseLabelListener = reverseLabelListener;
    }

    public void setOnDisableScrollWithZoomLevelListener(final OnDisableScrollWithZoomLevelListener disableScrollListener) {
        this.disableScrollListener = disableScrollListener;
    }

    public void setOnEnableScrollWithZoomLevelListener(final OnEnableScrollWithZoomLevelListener enableScrollListener) {
        this.enableScrollListener = enableScrollListener;
    }

    public void setOnLongClickListenerCallback(final OnLongClickListenerCallback longClickCallback) {
        this.longClickCallback = longClickCallback;
    }

    public void setOnMarkerClickEvent(final OnMarkerClickListener markerClickListener) {
        this.markerClickListener = markerClickListener;
    }

    public void setPOIRotate(final boolean b) {
        this.lineOverlay.setPoiRotate(b);
    }

    public void setPathRotate(boolean b) {
        this.routeOverlay.setPathRotate(b);
    }

    /**
     * Animated rotation through the animator. It is skipped when the shortest angle to the current
     * rotation is 5 degrees or less: 10 degrees away rotates, while 3 or 358 (which counts as 2)
     * does not. Nothing happens without an animator.
     */
    public void setRotate(final float n) {
        final float diff = n - this.rotation;
        // rotate only when the change exceeds 5 degrees
        if (Math.min(Math.abs((diff + 360.0f) % 360.0f), Math.abs((diff - 360.0f) % 360.0f)) > 5.0f) {
            if (this.animator != null) {
                this.animator.rotateTo(n);
            }
        }
    }

    public void setRotateEnable(final boolean b) {
        this.rotateEnable = b;
    }

    /**
     * Acts only while the key is not yet verified: it stores the key globally and starts a check.
     * A result of "OK" calls the success listener and redraws; any other result string goes to the
     * failure listener.
     */
    public void setSKTMapApiKey(final String b) {
        if (!MapProjection.apiKeyVerified) {
            MapProjection.apiKey = b;
            MapApiClient.checkApiKey(new MapApiClient.ApiKeyCallback() {
                @Override
                public void onResult(final String s) {
                    if (s.equals("OK")) {
                        if (MapView2.this.apiKeyListener != null) {
                            MapView2.this.apiKeyListener.SKTMapApikeySucceed();
                        }
                        MapView2.this.postInvalidate();
                        return;
                    }
                    if (MapView2.this.apiKeyListener != null) {
                        MapView2.this.apiKeyListener.SKTMapApikeyFailed(s);
                    }
                }
            });
        }
    }

    /**
     * Cancels a running fling, then sets the fling shape. 0 turns flings off, while 1, 2 and 3 set
     * divisor and steps to 10/30, 8/40 and 5/50 and turn them on; a larger divisor gives a shorter
     * glide. Other values change nothing. Both numbers are static, so every instance shares them.
     */
    public void setScrollAnimation(final int n) {
        if (this.flingThread != null && this.flingThread.isAlive()) {
            this.flingCancelled = true;
            this.flingThread.interrupt();
        }
        switch (n) {
            case 0: {
                this.scrollAnimated = false;
                break;
            }
            case 1: {
                MapView2.scrollDivisor = 10;
                MapView2.flingDuration = 30;
                this.scrollAnimated = true;
                break;
            }
            case 2: {
                MapView2.scrollDivisor = 8;
                MapView2.flingDuration = 40;
                this.scrollAnimated = true;
                break;
            }
            case 3: {
                MapView2.scrollDivisor = 5;
                MapView2.flingDuration = 50;
                this.scrollAnimated = true;
                break;
            }
            default: {
                break;
            }
        }
    }

    public void setSightVisible(final boolean l) {
        if (l) {
            this.iconOverlay.sightVisible = true;
            this.postInvalidate();
        }
        else {
            this.iconOverlay.sightVisible = false;
            this.postInvalidate();
        }
    }

    /**
     * Turning slide mode off drops the stored slide tiles, and turning it on posts a redraw.
     */
    public void setSlideMode(final boolean slideMode) {
        this.slideMode = slideMode;
        if (!slideMode) {
            this.slideTiles.clear();
        }
        else {
            this.postInvalidate();
        }
    }

    public void setTMapBackgroundColor(int mapBackgroundColor) {
        this.renderer.setBackgroundColor(mapBackgroundColor);
    }

    /**
     * null falls back to the bottom-right position.
     */
    public void setTMapLogoPosition(final MapLogoPosition mapLogoPosition) {
        if (mapLogoPosition == null) {
            this.logoPosition = MapLogoPosition.POSITION_BOTTOMRIGHT;
        }
        else {
            this.logoPosition = mapLogoPosition;
        }
        this.postInvalidate();
    }

    /**
     * Returns without change whenever the current type is already 2, whatever n is. Otherwise it
     * stores n, passes it to the tile manager, clears the cache and reloads the source.
     */
    public void setTileType(final int n) {
        if (n != 2) {
            if (this.tileType == 2) {
                return;
            }
            MapProjection.setTileStyle("anTileKoHd");
        }
        else {
            if (this.tileType == 2) {
                return;
            }
            MapProjection.setTileStyle("anTileKoHd");
        }

        this.tileType = n;
        this.tileManager.setTileType(n);
        this.tileManager.clearCache();
        this.reloadTileSource();
        this.postInvalidate();
    }

    /**
     * Creates the controller on first use in both branches, so stopping before starting still
     * leaves one for getIsTracking.
     */
    public void setTrackingMode(boolean b) {
        if (b) {
            if (this.trackingController == null) {
                this.trackingController = new TrackingController(this);
            }
            this.trackingController.start();
        }
        else {
            if (this.trackingController == null) {
                this.trackingController = new TrackingController(this);
            }
            this.trackingController.stop();
        }
    }

    /**
     * Turning on computes the padded area from the current view and requests data. Turning off
     * forgets the last area and zoom, so the next request always goes out, and removes the traffic
     * paths.
     */
    public void setTrafficInfoActive(boolean z) {
        this.trafficActive = z;
        if (this.trafficActive) {
            GeoPoint leftTopPoint = this.getLeftTopPoint();
            GeoPoint rightBottomPoint = this.getRightBottomPoint();
            this.trafficTopLeft = new GeoPoint(leftTopPoint.getLatitude() + ((leftTopPoint.getLatitude() - rightBottomPoint.getLatitude()) / 5.0d), leftTopPoint.getLongitude() - ((rightBottomPoint.getLongitude() - leftTopPoint.getLongitude()) / 5.0d));
            this.trafficBottomRight = new GeoPoint(rightBottomPoint.getLatitude() - ((leftTopPoint.getLatitude() - rightBottomPoint.getLatitude()) / 5.0d), rightBottomPoint.getLongitude() + ((rightBottomPoint.getLongitude() - leftTopPoint.getLongitude()) / 5.0d));
            requestTrafficInfo();
            return;
        }
        this.trafficZoom = 0.0f;
        this.trafficTopLeft = null;
        this.trafficBottomRight = null;
        removeTrafficMarkers();
    }

    public void setUserScrollZoomEnable(boolean z) {
        this.userScrollZoomEnable = z;
    }

    /**
     * Applies a fractional zoom at once when it is in range, stopping any animation first; values
     * out of range are dropped.
     */
    public void setZoom(float f) {
        if (f <= getMaximumShownMapZoom() && f >= getMinimumShownMapZoom()) {
            if (this.zoomPinned) {
                this.zoomPinned = isInZoomPosition();
            }
            if (this.animator != null) {
                this.animator.stop();
            }
            this.zoom = f;
        }
    }

    /**
     * Clamps to the source's range, so a value above the maximum becomes the maximum, then
     * animates there when an animator exists. The call does nothing while zoom is locked.
     */
    public void setZoomLevel(int zoomLevel) {
        if (isMapZoomLocked()) {
            return;
        }
        if (this.zoomPinned) {
            this.zoomPinned = isInZoomPosition();
        }
        if (zoomLevel > getMaximumShownMapZoom()) {
            zoomLevel = getMaximumShownMapZoom();
        } else if (zoomLevel < getMinimumShownMapZoom()) {
            zoomLevel = getMinimumShownMapZoom();
        }
        this.zoomDirection = 0;
        if (this.animator != null) {
            getAnimatedDraggingThread().zoomTo(this.zoom, zoomLevel);
            return;
        }
        this.zoom = zoomLevel;
        postInvalidate();
    }

    @Override
    public void surfaceChanged(final SurfaceHolder surfaceHolder, final int n, final int n2, final int n3) {
        super.surfaceChanged(surfaceHolder, n, n2, n3);
    }

    /**
     * Creates the animator, with this view as its listener, plus the gesture detectors and display
     * metrics. Touch handling and animated calls need these, and setInitMap runs this before
     * loading the tile source.
     */
    public void initGestures() {
        this.setClickable(true);
        this.setLongClickable(true);
        this.setFocusable(true);
        (this.animator = new MapAnimator(this)).setListener(this);
        this.gestureDetector = new GestureDetector(this.getContext(), this);
        this.gestureHelper = new MultiTouchDetector(this.getContext(), this);
        this.gestureDetector.setOnDoubleTapListener(this);
        final WindowManager windowManager = (WindowManager) this.getContext().getSystemService("window");
        this.displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(this.displayMetrics);
        this.lastZoom = this.zoom;
    }

    /**
     * Builds a north-south pair and a west-east pair around the center that span the given
     * degrees, then zooms to the highest level where both fit. A latitude span of 0.02 uses the
     * center ± 0.01.
     */
    public void zoomToSpan(final double latitudeSpan, final double longitudeSpan) {
        final double halfLat = latitudeSpan / 2.0;
        final GeoPoint south = new GeoPoint(this.latitude - halfLat, this.longitude);
        final GeoPoint north = new GeoPoint(this.latitude + halfLat, this.longitude);
        final double halfLon = longitudeSpan / 2.0;
        this.setZoomLevel(this.computeZoomForBounds(south, north, new GeoPoint(this.latitude, this.longitude - halfLon), new GeoPoint(this.latitude, this.longitude + halfLon)));
    }

    /**
     * Rotation-aware test using the same argument order as lonToScreenXFixed: the first argument
     * goes where getTileX takes latitude. Points exactly on an edge count as on screen.
     */
    public boolean isLonLatOnScreen(final double n, final double n2) {
        final int centerPointX = this.getCenterPointX();
        final int centerPointY = this.getCenterPointY();
        int n3;
        float n4;
        final double t = this.projection.getTileX(this.getZoom(), n2, n);
        final double u = this.projection.getTileY(this.getZoom(), n2, n);
        if (this.map != null && this.map.getOrigin() <= 0) {
            n3 = (int) (this.tileOffsetX((float) (t - this.getXTile()), -(float) (u - this.getYTile())) + centerPointX);
            n4 = this.tileOffsetY((float) (t - this.getXTile()), -(float) (u - this.getYTile()));
        } else {
            n3 = (int) (this.tileOffsetX((float) (t - this.getXTile()), (float) (u - this.getYTile())) + centerPointX);
            n4 = this.tileOffsetY((float) (t - this.getXTile()), (float) (u - this.getYTile()));
        }
        final int n5 = (int) (n4 + centerPointY);
        return n3 >= 0 && n3 <= this.getWidth() && n5 >= 0 && n5 <= this.getHeight();
    }

    /**
     * Zooms to the level computeZoomForBounds returns for point pairs built from the two corners.
     */
    public void zoomToBounds(final GeoPoint first, final GeoPoint second) {
        this.setZoomLevel(this.computeZoomForBounds(new GeoPoint(first.getLatitude(), first.getLongitude()), new GeoPoint(second.getLatitude(), first.getLongitude()), new GeoPoint(first.getLatitude(), second.getLongitude()),
                new GeoPoint(first.getLatitude(), first.getLongitude())));
    }

    /**
     * Equal z values draw in insertion order, because only a strictly higher z stops the search.
     * attach runs before the layer joins the list that drawing reads.
     */
    public void addLayer(final MapLayer layer, final float z) {
        int i;
        // insert before the first layer with a higher z order
        for (i = 0; i < this.layers.size() && !(this.layerZ.get(this.layers.get(i)).floatValue() > z); i++) {}
        layer.attach(this);
        this.layers.add(i, layer);
        this.layerZ.put(layer, z);
    }

    /**
     * Strict test against fixed latitude and longitude limits; points on a limit count as outside.
     */
    public boolean isInServiceArea(final GeoPoint point) {
        return point.getLatitude() > 32.814978 && point.getLatitude() < 39.036253 && point.getLongitude() > 124.661865 && point.getLongitude() < 132.550049;
    }

    /**
     * Adds to the balloon layer, unlike addBalloonItem, which adds to markers. A null id throws
     * inside the lock and is only logged; otherwise the id is set on the item.
     */
    public void addMarkerItem(final String s, final MarkerItem item) {
        try {
            synchronized (this.balloonOverlay.items) {
                if (s == null) {
                    throw new Exception("TMapView - addMarkerItem \ud568\uc218\uc758 id \ud30c\ub77c\ubbf8\ud130\uc5d0 null \uac12\uc744 \ub123\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4");
                }
                item.setId(s);
                this.balloonOverlay.items.put(s, item);
                this.postInvalidate();
            }
        }
        catch (Exception ex) {
            Log.e("MapViewLog", ex.toString());
        }
    }

    public MapView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setInitMap(context);
    }

    public MapView2(Context context) {
        super(context);
        this.setInitMap(context);
    }

    /**
     * tileType is set before setup, so the first tile source load already sees it.
     */
    public MapView2(Context context, int tileType) {
        super(context);
        this.tileType = tileType;
        this.setInitMap(context);
    }

    /**
     * The center is set before setup so that it is in place when the tile source is first loaded.
     */
    public MapView2(Context context, double longitude, double latitude, int zoomLevel) {
        super(context);
        this.longitude = longitude;
        this.latitude = latitude;
        this.setInitMap(context);
        // the zoom limits are known only once the tile source is set up
        if (zoomLevel > getMaximumShownMapZoom()) {
            zoomLevel = getMaximumShownMapZoom();
        } else if (zoomLevel < getMinimumShownMapZoom()) {
            zoomLevel = getMinimumShownMapZoom();
        }
        this.zoom = zoomLevel;
    }

    /**
     * Unlike the four-argument form, a zoom out of range is not clamped and the default of 15
     * stays.
     */
    public MapView2(Context context, double longitude, double latitude, int zoomLevel, int tileType) {
        super(context);
        this.longitude = longitude;
        this.latitude = latitude;
        this.tileType = tileType;
        this.setInitMap(context);
        if (zoomLevel <= getMaximumShownMapZoom() && zoomLevel >= getMinimumShownMapZoom()) {
            this.zoom = zoomLevel;
        }
    }

    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }

    @Override
    public void onShowPress(final MotionEvent motionEvent) {
    }

    @Override
    public void surfaceCreated(final SurfaceHolder surfaceHolder) {
    }

    @Override
    public void surfaceDestroyed(final SurfaceHolder surfaceHolder) {
    }

    /**
     * Receives the shared capture bitmap from requestCaptureImage.
     */
    public interface BitmapCallback
    {
        void onBitmap(final Bitmap p0);
    }

    /**
     * Result of the API key check; a failure carries the result string.
     */
    public interface ApiKeyListener
    {
        void SKTMapApikeyFailed(final String p0);

        void SKTMapApikeySucceed();
    }

    /**
     * Receives the reverse label looked up for a single tap.
     */
    public interface OnReverseLabelClickListener
    {
        void onReverseLabel(final ReverseLabel p0);
    }

    public interface OnMarkerClickListener
    {
        void onMarkerClick(final String p0, final MarkerOverlay p1);
    }

    /**
     * Told the zoom level and center after a scroll or zoom ends.
     */
    public interface OnDisableScrollWithZoomLevelListener
    {
        void onDisableScroll(final float p0, final GeoPoint p1);
    }

    /**
     * Told the zoom level and center on every move event.
     */
    public interface OnEnableScrollWithZoomLevelListener
    {
        void onEnableScroll(final float p0, final GeoPoint p1);
    }

    public interface OnCalloutRightButtonClickListener
    {
        void onCalloutRightButtonClick(final MarkerItem p0);
    }

    /**
     * Told about touch down and touch up, with the balloon items and lines under the finger, its
     * coordinate and its pixel.
     */
    public interface OnMapClickListener
    {
        boolean onTouchDown(final ArrayList<MarkerItem> p0, final ArrayList<Polyline.Item> p1, final GeoPoint p2, final PointF p3);

        boolean onTouchUp(final ArrayList<MarkerItem> p0, final ArrayList<Polyline.Item> p1, final GeoPoint p2, final PointF p3);
    }

    /**
     * Told about a long press, with the balloon items and lines under the finger and its
     * coordinate.
     */
    public interface OnLongClickListenerCallback
    {
        void onLongClick(final ArrayList<MarkerItem> p0, final ArrayList<Polyline.Item> p1, final GeoPoint p2);
    }
}
