package com.zenrarix.android.feature.totalsearchkt.autocomplete;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.zenrarix.android.common.util.ULog;

import java.util.HashMap;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Debounces typed search queries on its own looper. Queries arrive as what=1 messages, a
 * self-reposting what=2 tick decides which to forward, and the chosen text goes to the callback
 * handler as a what=0 message. Its obj is a map with "text", plus "lat" and "lng" when they are
 * non-empty.
 */
public final class QueryFilterThread extends HandlerThread {
    public static final String TAG = "RequestFilterThread";
    private final Handler.Callback callback;
    private boolean waiting;
    private boolean active;
    private final ArrayDeque<String> queries;
    private final String lat;
    private final String lng;
    private final Handler callbackHandler;
    private Handler threadHandler;
    private String lastQuery;
    private long lastTime;
    private int idleCount;
    public static final Companion Companion = new Companion(null);

    /**
     * Default-argument constructor: mask bit 2 replaces lat with "" and bit 4 replaces lng with
     * "", and sendSearch then leaves those keys out.
     */
    public QueryFilterThread(Handler handler, String lat, String lng, int mask, DefaultConstructorMarker marker) {
        this(handler, (mask & 2) != 0 ? "" : lat, (mask & 4) != 0 ? "" : lng);
    }

    private static final boolean handleMessage(QueryFilterThread thread, Message msg) {
        Intrinsics.checkNotNullParameter(thread, "this$0");
        Intrinsics.checkNotNullParameter(msg, "msg");
        boolean finished;
        switch(msg.what) {
            case 1:
                Bundle data = msg.getData();
                finished = false;
                String query = data.getString("query");
                if (query != null) {
                    thread.enqueueQuery(query);
                    finished = false;
                }
                break;
            case 2:
                finished = thread.processQueue();
                break;
            default:
                finished = false;
        }

        return finished;
    }

    private final void enqueueQuery(String query) {
        this.queries.add(query);
    }

    /**
     * One tick, run only on this thread. It always either reposts itself or quits the looper, and
     * returns true once stopped.
     */
    private final boolean processQueue() {
        long now = SystemClock.elapsedRealtime();
        boolean finished;
        // The first tick starts the clock, so nothing is sent until 150 ms after waitUntilReady.
        if (this.lastTime == 0L) {
            this.lastTime = now;
        }

        if (now - this.lastTime > 150L) {
            if (!this.queries.isEmpty()) {
                String query = this.queries.first();
                // A query that does not end in a Hangul syllable is held for a second 150 ms
                // window before it is sent. If a newer query is already queued, it is dropped
                // instead.
                if (this.endsWithoutSyllable(query)) {
                    if (this.queries.size() > 1) {
                        this.queries.removeFirst();
                        this.waiting = false;
                    } else if (this.waiting) {
                        this.sendSearch(query);
                        this.queries.removeFirst();
                        this.waiting = false;
                        this.idleCount = 0;
                        this.lastTime = now;
                    } else {
                        this.waiting = true;
                        this.idleCount = 0;
                        this.lastTime = now;
                    }
                } else {
                    this.sendSearch(query);
                    this.queries.removeFirst();
                    this.waiting = false;
                    this.idleCount = 0;
                    this.lastTime = now;
                }
            } else {
                // While the queue is empty, idleCount rises once the time since the last send or
                // hold exceeds idleCount × 150 ms. It reaches 13 after more than 12 × 150 = 1800
                // ms idle, which stops the thread.
                long previousTime = this.lastTime;
                if (previousTime > 0L) {
                    int count = this.idleCount;
                    if (now - previousTime > count * 150L) {
                        this.idleCount = count + 1;
                    }
                }
            }
        } else if (this.queries.size() > 1) {
            // Inside the 150 ms window only the newest query survives; older heads are discarded
            // one per tick.
            this.queries.removeFirst();
        }

        boolean belowIdleLimit = false;
        if (this.idleCount < 13) {
            belowIdleLimit = true;
        }

        if (belowIdleLimit & this.active) {
            Handler handler = this.threadHandler;
            Handler target = handler;
            if (handler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("threadHandler");
                target = null;
            }

            // Reposted without delay, so ticks run back to back for as long as the thread lives.
            Message message = new Message();
            message.what = 2;
            target.sendMessage(message);
        } else {
            // On shutdown only the most recent queued query is sent and the rest are discarded.
            if (!this.queries.isEmpty()) {
                this.sendSearch(this.queries.last());
                this.queries.clear();
            }

            // After quit the looper drops new messages, so addQuery no longer has any effect;
            // getCheckActive reports false from here on.
            this.quit();
            this.active = false;
            ULog.d(TAG,"Thread is dead");
        }

        finished = false;
        if (!this.active) {
            finished = true;
        }

        return finished;
    }

    // Returns false when the query ends in a precomposed Hangul syllable (U+AC00 and above)
    private final boolean endsWithoutSyllable(String query) {
        char last = query.length() > 0 ? StringsKt.last((CharSequence) query) : '\u0000';
        boolean syllable = false;
        if (query.length() > 0 && '가' <= last && last < '\ud800') {
            int vowelIndex = (last - 44032) / 28 % 21;
            if (vowelIndex + (((vowelIndex ^ 21) & (-vowelIndex | vowelIndex)) >> 31 & 21) > -1) {
                syllable = true;
            }
        }

        return !syllable;
    }

    private final void sendSearch(String query) {
        // Repeats of the last sent text are skipped. Because lastQuery starts as "", an empty
        // query is never sent.
        if (Intrinsics.areEqual(query, this.lastQuery)) {
            return;
        }

        Handler handler = this.callbackHandler;
        Message message = new Message();
        byte zero = 0;

        message.what = 0;
        HashMap params = new HashMap();
        params.put("text", query);
        byte present;
        if (this.lat.length() > 0) {
            present = 1;
        } else {
            present = 0;
        }

        if (present != 0) {
            params.put("lat", this.lat);
        }

        if (this.lng.length() > 0) {
            present = 1;
        } else {
            present = zero;
        }

        if (present != 0) {
            params.put("lng", this.lng);
        }

        message.obj = params;
        handler.sendMessage(message);
        this.lastQuery = query;
    }

    /**
     * Callable from any thread, but only after waitUntilReady; until then threadHandler is unset
     * and this throws.
     */
    public final void addQuery(String pQuery) {
        Intrinsics.checkNotNullParameter(pQuery, "pQuery");
        synchronized(this) {
            Handler handler = this.threadHandler;
            Handler target = handler;
            if (handler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("threadHandler");
                target = null;
            }

            Message message = new Message();
            message.what = 1;
            Bundle bundle = new Bundle();
            bundle.putString("query", pQuery);
            message.setData(bundle);
            target.sendMessage(message);
        }
    }

    public final boolean getCheckActive() {
        return this.active;
    }

    /**
     * Stops the loop on the next tick, which still sends the newest queued query first.
     */
    public final void kill() {
        this.active = false;
    }

    /**
     * Call after start(): getLooper blocks until the thread's looper exists. Installs
     * threadHandler and posts the first tick.
     */
    public final synchronized void waitUntilReady() {
        Handler handler = new Handler(this.getLooper(), this.callback);
        this.threadHandler = handler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("threadHandler");
            handler = null;
        }

        Message message = new Message();
        message.what = 2;
        handler.sendMessage(message);
    }

    public QueryFilterThread(Handler mHandler, String mLat, String mLng) {
        super("RequestFilterThread");
        Intrinsics.checkNotNullParameter(mHandler, "mHandler");
        Intrinsics.checkNotNullParameter(mLat, "mLat");
        Intrinsics.checkNotNullParameter(mLng, "mLng");
        this.callbackHandler = mHandler;
        this.lat = mLat;
        this.lng = mLng;
        QueryFilterThread self = this;
        this.callback = (message) -> {
            return handleMessage(self, message);
        };
        this.queries = new ArrayDeque<>();
        this.active = true;
        this.lastQuery = "";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
