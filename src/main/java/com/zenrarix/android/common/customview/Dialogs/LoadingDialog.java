/*
 * Runs a loading dialog with an optional message line and an image that steps through six numbered
 * drawables while it pulses between a scale-up and a scale-down animation. Calls to setMessage and
 * show post messages to a Handler on the main looper, so all view updates run on the main thread.
 * Show posts a start message that begins the animation chain and launches a background thread,
 * which posts a frame-change message every 500 ms while isLolling is true. Dismiss clears that
 * flag and interrupts the thread. The handler and the thread both read and reset the frame counter
 * mIntPosition.
 */
package com.zenrarix.android.common.customview.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrarix.R;

public class LoadingDialog extends Dialog {

    /**
     * Message codes; each one selects a case in handleMessage.
     */
    final private int HANDLER_WHAT_CHANGEIMAGE = 0;
    final private int HANDLER_WHAT_STARTLOADING = 1;
    final private int HANDLER_WHAT_CHANGEMESSAGE = 2;

    /**
     * Next frame number. It is reset to 1 once it passes 6.
     */
    int mIntPosition = 1;
    /**
     * Message applied once the views are bound; an empty string hides the text view.
     */
    String mStrMessage = "";

    /**
     * Keeps the frame thread looping; show sets it to true and dismiss sets it to false.
     */
    boolean isLolling = true;

    /**
     * A new thread is created for each start message; dismiss interrupts only the one most
     * recently stored here.
     */
    Thread mFrameThread;

    Context mContext;

    ImageView ivLoading;
    TextView tvLoading;

    /**
     * Stores the context and message and loads both scale animations. Each animation's end
     * listener starts the other, so once one runs the image pulses without end. The listeners use
     * ivLoading, which is bound only in init.
     */
    public LoadingDialog(Context context, String msg) {
        super(context, R.style.LoadingDialog);
        mContext =context;
        mStrMessage = msg;

        upScale = AnimationUtils.loadAnimation(context, R.anim.image_upscale);
        downScale = AnimationUtils.loadAnimation(context, R.anim.image_downscale);

        upScale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivLoading.startAnimation(downScale);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        downScale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivLoading.startAnimation(upScale);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Called from onCreate after setContentView, so the lookups find the inflated views. The
     * stored message is posted to the handler, not applied at once.
     */
    private void init(){

        ivLoading = findViewById(R.id.ivLoading);
        tvLoading = findViewById(R.id.tvLoading);

        setMessage(mStrMessage);
    }

    /**
     * Interrupting wakes a sleeping frame thread at once, and the catch below ends its loop.
     * Without the interrupt the thread would stop only after its current 500 ms sleep.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        isLolling = false;
        if(mFrameThread != null){
            mFrameThread.interrupt();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, which is called below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A fresh LayoutParams replaces the window attributes and dims what is behind the dialog
        // to 20%.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();

        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.2f;
        getWindow().setAttributes(lpWindow);

        setContentView(R.layout.loading_progress);

        init();

    }

    Animation upScale,downScale;

    /**
     * Safe to call from any thread because only the main-looper handler touches the view. The
     * handler calls toString on the message and uses tvLoading, so the message must be non-null
     * and the views must be bound when it is handled.
     */
    public void setMessage(CharSequence message){
        Message msg = Message.obtain();
        msg.what = HANDLER_WHAT_CHANGEMESSAGE;
        msg.obj = message;
        handler.sendMessage(msg);

    }

    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case HANDLER_WHAT_CHANGEMESSAGE:
                    // GONE also removes the space the text would take.
                    if(msg.obj.toString().equals("")){
                        tvLoading.setVisibility(View.GONE);
                    }else{
                        tvLoading.setVisibility(View.VISIBLE);
                        tvLoading.setText(msg.obj.toString());
                    }
                    break;
                case HANDLER_WHAT_CHANGEIMAGE:

                    // The drawable is looked up by name in package com.zenrarix. A name with no
                    // match yields id 0.
                    ivLoading.setImageResource(mContext.getResources().getIdentifier("img_loading_"+mIntPosition, "drawable", "com.zenrarix") );
                    // The counter cycles 1, 2, …, 6, 1, so the drawables named with suffixes 1 to
                    // 6 repeat in order.
                    mIntPosition++;
                    if(mIntPosition>6){
                        mIntPosition=1;
                    }
                    break;
                case HANDLER_WHAT_STARTLOADING:

                    // Starting downScale begins the ping-pong chain set up in the constructor.
                    ivLoading.startAnimation(downScale);

                    // Posts a frame change at once and then every 500 ms until isLolling turns
                    // false or the sleep is interrupted.
                    mFrameThread = new Thread(() -> {

                        while(isLolling){
                            Message msg1 = Message.obtain();
                            msg1.what = HANDLER_WHAT_CHANGEIMAGE;
                            handler.sendMessage(msg1);
                            // Wraps the counter the same way the handler does, from the background
                            // thread.
                            if(mIntPosition>6){
                                mIntPosition=1;
                            }

                            try{
                                Thread.sleep(500);
                            }catch (Exception ex){
                                break;
                            }
                        }
                    });
                    mFrameThread.start();
                    break;
            }

        }
    };


    /**
     * Super.show runs first, so onCreate binds the views before the start message is handled.
     * Resetting isLolling lets a dialog shown again after dismiss restart its frame loop.
     */
    @Override
    public void show() {
        super.show();
        isLolling = true;
        Message msg = Message.obtain();
        msg.what = HANDLER_WHAT_STARTLOADING;
        handler.sendMessage(msg);
    }
}
